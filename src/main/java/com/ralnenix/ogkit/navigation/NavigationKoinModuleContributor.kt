package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module contributor for navigation-related providers.
 */
class NavigationKoinModuleContributor : KoinModuleContributor {
    /**
     * Returns a new Koin module containing the navigation providers.
     *
     * @return the navigation Koin module
     */
    override fun module(): Module = module(moduleDeclaration = navigationModuleDeclaration)
}
