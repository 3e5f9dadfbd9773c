package com.ralnenix.ogkit.printing

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

class PrintingKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module {
        // The module declares no definitions, so contributing it adds nothing to the Koin graph.
        return module {
        }
    }
}
