/*
 * Registers the splash view model with Koin, so that its five constructor dependencies are
 * resolved from the container.
 */
package com.ralnenix.ogkit.splash

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal class SplashKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        // Each get() looks up a binding by its parameter type, and a missing binding fails when
        // the view model is created.
        viewModel {
            SplashViewModel(
                config = get(),
                sessionRepository = get(),
                activityListener = get(),
                splashDeepLinkProvider = get(),
                performance = get(),
            )
        }
    }
}
