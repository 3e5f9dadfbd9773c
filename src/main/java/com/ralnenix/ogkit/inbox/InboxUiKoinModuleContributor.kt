package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.koin.KoinModuleContributor

import kotlin.reflect.KClass

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Supplies the Koin view-model definitions for the inbox screens.
 */
class InboxUiKoinModuleContributor: KoinModuleContributor {

    override fun dependencies(): List<Class<out KoinModuleContributor>> = listOf(
        InboxKoinModuleContributor::class.java,
    )

    override fun module(): Module = module {
        viewModelOf(::InboxHeaderViewModel)
        viewModelOf(::InboxViewModel)
        // Parameters are positional: the caller must pass the initial state first and the
        // back-navigation callback second, or the casts at resolution fail.
        viewModel { params ->
            InboxLongPressOptionsViewModel(
                initialState = params[0],
                navigator = get(),
                inboxRepository = get(),
                onNavigateBackRequested = params[1],
                authManagementFeatureNavigator = get(),
            )
        }
    }
}
