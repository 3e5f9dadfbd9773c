package com.ralnenix.appkit.l10n;

import com.ralnenix.appkit.base.JsonKt$$ExternalSyntheticLambda0;

import org.koin.core.module.Module;

public abstract class ModuleKt {
    public static final Module l10nModule;

    static {
        // The declaration fills the module; l10nModule is only assigned after it has run.
        JsonKt$$ExternalSyntheticLambda0 moduleDeclaration = new JsonKt$$ExternalSyntheticLambda0(29);
        // False leaves eager creation of singletons off for this module.
        Module module = new Module(false);
        moduleDeclaration.invoke(module);
        l10nModule = module;
    }
}
