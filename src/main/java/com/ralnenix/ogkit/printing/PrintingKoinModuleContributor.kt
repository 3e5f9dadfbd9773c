package com.ralnenix.ogkit.printing

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

class PrintingKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module {
        // A factory, as in the merged definition (PushDialogsLambda 14): each user gets its own
        // Printing on the app context and the activity listener.
        return module {
            factory { Printing(androidContext(), get()) }
        }
    }
}
