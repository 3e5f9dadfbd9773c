/*
 * Builds one Koin module at class initialization by running a shared lambda over a new Module. The
 * lambda is created with argument 21, where ExtShopModuleKt uses 20, and the getter always returns
 * that single instance.
 */
package com.ralnenix.blossom.ogkitcompat.wittextras;

import com.ralnenix.blossom.ogkitcompat.MainActivity$$ExternalSyntheticLambda2;

public abstract class WittExtrasKoinModuleKt {
    private static final org.koin.core.module.Module wittExtrasKoinModule;

    static {
        MainActivity$$ExternalSyntheticLambda2 definitions = new MainActivity$$ExternalSyntheticLambda2(21);
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        definitions.invoke(module);
        wittExtrasKoinModule = module;
    }

    public static final org.koin.core.module.Module getWittExtrasKoinModule() {
        return wittExtrasKoinModule;
    }
}
