package com.ralnenix.ogkit.web

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.ralnenix.ogkit.navigation.NavGraphContributor

/**
 * Registers the single web screen in the app's navigation graph.
 */
class WebNavGraphContributor : NavGraphContributor {
    override fun createNavGraphEntries(navGraphBuilder: NavGraphBuilder) {
        // Binds the destination to WebRoute with no custom argument types; every WebRoute entry
        // shows WebNavComposable.
        navGraphBuilder.composable<WebRoute> { backStackEntry ->
            WebNavComposable(this, backStackEntry)
        }
    }
}
