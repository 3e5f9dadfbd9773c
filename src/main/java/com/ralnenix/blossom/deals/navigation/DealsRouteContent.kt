/*
 * Draws the deals destination. It rebuilds the DealsRoute from the back stack entry with toRoute
 * and hands it to DealsScreen.
 */
package com.ralnenix.blossom.deals.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.ralnenix.blossom.deals.ui.DealsScreen

val dealsRouteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val route = it.toRoute<DealsRoute>()

    DealsScreen(route)
}
