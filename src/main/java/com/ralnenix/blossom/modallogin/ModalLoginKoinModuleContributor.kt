package com.ralnenix.blossom.modallogin

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Registers the modal login view model with Koin, so each injection site gets a view model fed by
 * the web bridge events, the bottom navigation and the tab invalidator; and the url handler and
 * nav graph contributor of the modal login dialog.
 */
class ModalLoginKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module {
        return module {
            viewModel {
                // Argument order is the view model's constructor order: bridge event dispatcher,
                // then bottom navigation controller, then tab invalidator.
                ModalLoginViewModel(get(), get(), get())
            }
            single {
                ModalLoginUrlHandler(
                    getConfigStateFlow<LoginFeatureConfig>(),
                    getConfigStateFlow<RegisterFeatureConfig>(),
                    getConfigStateFlow<BaseUrlFeatureConfiguration>(),
                )
            } bind UrlHandler::class
            single { ModalLoginNavGraphContributor() } bind NavGraphContributor::class
        }
    }
}
