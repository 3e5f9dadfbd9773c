package com.ralnenix.blossom.base

import com.ralnenix.blossom.ui.UiKoinModuleContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavigationKoinModuleContributor
import com.ralnenix.ogkit.onboarding.OnboardingKoinModuleContributor
import org.koin.core.module.Module

/**
 * Contributes an empty module of its own; it only pulls in the navigation, onboarding and UI
 * contributors listed as dependencies.
 */
class BaseKoinModuleContributor : KoinModuleContributor {

    override fun module(): Module = org.koin.dsl.module {}

    override fun dependencies() = listOf(
        NavigationKoinModuleContributor::class.java,
        OnboardingKoinModuleContributor::class.java,
        UiKoinModuleContributor::class.java,
    )

}
