package com.ralnenix.ogkit.web

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.ralnenix.ogkit.web.ui.WebScreen

/**
 * Reads the route from the back stack entry and shows it in a web screen; the animated content
 * scope is accepted but not passed on.
 */
@Composable
internal fun WebNavComposable(
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    // decodes the back stack arguments (or an empty bundle) into the route
    val webRoute = backStackEntry.toRoute<WebRoute>()
    WebScreen(
        navigation = webRoute,
    )
}
