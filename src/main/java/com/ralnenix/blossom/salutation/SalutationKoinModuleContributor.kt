package com.ralnenix.blossom.salutation

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

class SalutationKoinModuleContributor : KoinModuleContributor {
    /**
     * Exposes salutationModule to Koin through the shared contributor interface, so the feature's
     * bindings are registered with the rest of the app.
     */
    override fun module(): Module = module(moduleDeclaration = salutationModule)
}
