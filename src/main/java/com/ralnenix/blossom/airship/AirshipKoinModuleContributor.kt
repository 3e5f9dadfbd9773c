package com.ralnenix.blossom.airship

import com.ralnenix.appkit.tracking.`ModuleKt$$ExternalSyntheticLambda1`
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module

/**
 * Supplies the Koin module for the airship package; a fresh module is built on every call to
 * module().
 */
class AirshipKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module {
        val module = Module(false)
        // The module's definitions are registered by a shared lambda.
        `ModuleKt$$ExternalSyntheticLambda1`(28).invoke(module)
        return module
    }
}
