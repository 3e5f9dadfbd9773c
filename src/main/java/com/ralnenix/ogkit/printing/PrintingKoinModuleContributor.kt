package com.ralnenix.ogkit.printing

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

class PrintingKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module {
        // Printing as the merged PushDialogsLambda (branch 14, definition 17) registers it: a
        // factory built from the Context and the ActivityListener.
        return module {
            factory { Printing(get(), get()) }
        }
    }
}
