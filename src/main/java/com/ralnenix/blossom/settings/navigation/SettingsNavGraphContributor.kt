/*
 * Registers one graph destination, keyed by the SettingsRoute type, whose content is
 * SettingsScreen.
 */
package com.ralnenix.blossom.settings.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.ralnenix.blossom.settings.ui.SettingsScreen
import com.ralnenix.ogkit.navigation.NavGraphContributor

/**
 * Adds the settings screen to the navigation graph.
 */
class SettingsNavGraphContributor : NavGraphContributor {
    override fun createNavGraphEntries(navGraphBuilder: NavGraphBuilder) {
        // SettingsRoute carries no arguments, so the back stack entry goes unused.
        navGraphBuilder.composable<SettingsRoute> { SettingsScreen() }
    }
}
