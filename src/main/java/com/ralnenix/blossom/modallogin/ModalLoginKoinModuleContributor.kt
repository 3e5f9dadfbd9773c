package com.ralnenix.blossom.modallogin

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registers the modal login view model with Koin, so each injection site gets a view model fed by
 * the web bridge events, the bottom navigation and the tab invalidator.
 */
class ModalLoginKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module {
        return module {
            viewModel {
                // Argument order is the view model's constructor order: bridge event dispatcher,
                // then bottom navigation controller, then tab invalidator.
                ModalLoginViewModel(get(), get(), get())
            }
        }
    }
}
