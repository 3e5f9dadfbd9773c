package com.ralnenix.ogkit.update

import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.ui.UiKoinModuleContributor
import com.ralnenix.ogkit.update.inapp.InAppUpdateRepository
import org.koin.core.module.Module
import org.koin.dsl.module

class AppUpdateKoinModuleContributor : KoinModuleContributor {
    /**
     * Declares BaseKoinModuleContributor as a prerequisite, so its module is set up before this
     * one and can supply the providers and feature configuration.
     */
    override fun dependencies(): List<Class<out KoinModuleContributor>> {
        // After the UI module, which defines Play's AppUpdateManager
        return listOf(BaseKoinModuleContributor::class.java, UiKoinModuleContributor::class.java)
    }

    override fun module(): Module = module {
        single {
            InAppUpdateRepository(
                appUpdateManager = get(),
                config = getConfigFlow<AppUpdateFeatureConfiguration>(),
            )
        }

        // FeatureConfigAppUpdateProvider (bound to AppUpdateProvider) joins here once
        // AppUpdateActivity, whose intent it returns, is in the build.

        // A factory, so each injection builds a new repository; each resolution collects the
        // providers again, one per implementation class.
        factory {
            AppUpdateRepository(
                appUpdateProviders = ArrayList(getAll<AppUpdateProvider>().distinctBy { it::class }),
                featureConfig = getConfigFlow<AppUpdateFeatureConfiguration>(),
            )
        }
    }
}
