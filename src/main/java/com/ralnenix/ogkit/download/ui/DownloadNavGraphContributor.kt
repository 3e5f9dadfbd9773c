package com.ralnenix.ogkit.download.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.ralnenix.ogkit.navigation.NavGraphContributor

/**
 * Registers the download screen in the app's navigation graph.
 */
class DownloadNavGraphContributor : NavGraphContributor {
    override fun createNavGraphEntries(navGraphBuilder: NavGraphBuilder) {
        // No custom argument type mappings are registered for DownloadRoute's properties.
        navGraphBuilder.composable<DownloadRoute> { backStackEntry ->
            DownloadNavGraphDestination(this, backStackEntry)
        }
    }
}
