package com.ralnenix.appkit.deals;

import com.ralnenix.appkit.base.JsonLambda;

import org.koin.core.module.Module;

public abstract class ModuleKt {
    public static final Module dealsModule;

    static {
        // The declaration fills the module; dealsModule is only assigned after it has run.
        JsonLambda moduleDeclaration = new JsonLambda(26);
        // False leaves eager creation of singletons off for this module.
        Module module = new Module(false);
        moduleDeclaration.invoke(module);
        dealsModule = module;
    }
}
