package com.ralnenix.blossom.search

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.ralnenix.blossom.search.ui.SearchScreen

// Content of the search destination in the navigation graph.
object SearchNavGraphLambda {
    /**
     * Both parameters go unused; the signature matches what the navigation graph passes to
     * destination content.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SearchScreen()
    }
}
