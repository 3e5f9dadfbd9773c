package com.ralnenix.blossom.modallogin

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registers the modal login view model with Koin, so each injection site gets a view model fed by
 * live login, register and base URL configuration flows.
 */
class ModalLoginKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module {
        return module {
            // Each configuration flow falls back to its default instance while no configuration is present.
            viewModel {
                // Argument order is the view model's constructor order: login, then register, then
                // base URL configuration.
                ModalLoginViewModel(
                    getConfigStateFlow(LoginFeatureConfig()),
                    getConfigStateFlow(RegisterFeatureConfig()),
                    getConfigStateFlow(BaseUrlFeatureConfiguration()),
                )
            }
        }
    }
}
