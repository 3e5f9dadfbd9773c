/*
 * Defines a Koin module that only includes trackingModuleSetup's result.
 */
package com.ralnenix.appkit.tracking

import org.koin.core.module.Module
import org.koin.dsl.module

val trackingModule: Module = module {
    includes(trackingModuleSetup())
}
