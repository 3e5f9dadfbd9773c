/*
 * Decodes the back-stack entry's arguments into an AssortmentRoute and renders AssortmentScreen
 * with it as navigation destination content.
 */
package com.ralnenix.blossom.assortment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.ralnenix.blossom.assortment.ui.AssortmentScreen

@Composable
fun AnimatedContentScope.AssortmentNavContent(
    backStackEntry: NavBackStackEntry,
) {
    val route = backStackEntry.toRoute<AssortmentRoute>()
    AssortmentScreen(route)
}
