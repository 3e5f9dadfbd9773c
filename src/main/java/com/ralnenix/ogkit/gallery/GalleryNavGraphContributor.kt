/*
 * Registers the gallery route as a dialog destination in the navigation graph, each entry
 * rendering GalleryNavGraphContributorLambda on its own back-stack entry.
 */
package com.ralnenix.ogkit.gallery

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.ralnenix.ogkit.navigation.NavGraphContributor

class GalleryNavGraphContributor : NavGraphContributor {
    override fun createNavGraphEntries(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.dialog<GalleryRoute> { backStackEntry ->
            backStackEntry.GalleryNavGraphContributorLambda()
        }
    }
}
