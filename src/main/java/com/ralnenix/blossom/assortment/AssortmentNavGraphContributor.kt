package com.ralnenix.blossom.assortment

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.ralnenix.ogkit.navigation.NavGraphContributor

/**
 * Adds the assortment screen as a composable destination keyed by its route class.
 */
class AssortmentNavGraphContributor : NavGraphContributor {
    override fun createNavGraphEntries(navGraphBuilder: NavGraphBuilder) {
        // The route declares no argument types; the destination is added straight to the graph
        // under construction.
        navGraphBuilder.composable<AssortmentRoute> { AssortmentNavContent(it) }
    }
}
