package com.ralnenix.blossom.deals.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.ralnenix.ogkit.navigation.NavGraphContributor

/**
 * Registers the deals screen as one destination keyed by the DealsRoute type, with no extra type
 * mappings for route arguments.
 */
class DealsNavGraphContributor : NavGraphContributor {
    override fun createNavGraphEntries(builder: NavGraphBuilder) {
        // Reuses one shared composable lambda, so each graph build gets the same content instance.
        // The destination exists only once it is added to the builder's graph here.
        builder.composable<DealsRoute>(content = dealsRouteContent)
    }
}
