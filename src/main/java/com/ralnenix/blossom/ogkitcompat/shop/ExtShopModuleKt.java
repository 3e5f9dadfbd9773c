/*
 * Builds one Koin module during static initialization by passing a new Module to a shared lambda
 * created with argument 20. The getter then returns that same instance on every call.
 */
package com.ralnenix.blossom.ogkitcompat.shop;

import com.ralnenix.blossom.ogkitcompat.MainActivity$$ExternalSyntheticLambda2;

public abstract class ExtShopModuleKt {
    private static final org.koin.core.module.Module ExtShopModule;

    static {
        MainActivity$$ExternalSyntheticLambda2 definitions = new MainActivity$$ExternalSyntheticLambda2(20);
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        definitions.invoke(module);
        ExtShopModule = module;
    }

    public static final org.koin.core.module.Module getExtShopModule() {
        return ExtShopModule;
    }
}
