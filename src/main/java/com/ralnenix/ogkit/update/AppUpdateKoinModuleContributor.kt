package com.ralnenix.ogkit.update

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.ui.UiKoinModuleContributor
import com.ralnenix.ogkit.update.inapp.InAppUpdateRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

class AppUpdateKoinModuleContributor : KoinModuleContributor {
    /**
     * Declares BaseKoinModuleContributor as a prerequisite, so its module is set up before this
     * one and can supply the providers and feature configuration.
     */
    override fun dependencies(): List<Class<out KoinModuleContributor>> {
        // After the UI module, whose own AppUpdateManager (Play's real one) the fake below replaces
        return listOf(BaseKoinModuleContributor::class.java, UiKoinModuleContributor::class.java)
    }

    override fun module(): Module = module {
        // Play's FakeAppUpdateManager answers "no update available" until told otherwise, so
        // the in-app update never starts in this build.
        single<AppUpdateManager> { FakeAppUpdateManager(androidContext()) }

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
