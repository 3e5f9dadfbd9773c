package com.ralnenix.blossom.account

import com.ralnenix.appkit.tracking.ModuleExternalSyntheticLambda1
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module

class AccountKoinModuleContributor : KoinModuleContributor {

    override fun module(): Module {
        // The false flag is passed straight to the Module constructor, so the definitions are
        // filled in by the lambda before returning.
        val module = Module(false)
        // The account definitions are declared by the shared module lambda.
        ModuleExternalSyntheticLambda1(25).invoke(module)
        return module
    }
}
