package com.ralnenix.ogkit.update

import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

class AppUpdateKoinModuleContributor : KoinModuleContributor {
    /**
     * Declares BaseKoinModuleContributor as a prerequisite, so its module is set up before this
     * one and can supply the providers and feature configuration.
     */
    override fun dependencies(): List<Class<out KoinModuleContributor>> {
        return listOf(BaseKoinModuleContributor::class.java)
    }

    override fun module(): Module = module {
        // A factory, so each injection builds a new repository; both arguments are resolved from
        // other modules.
        factory { AppUpdateRepository(get(), get()) }
    }
}
