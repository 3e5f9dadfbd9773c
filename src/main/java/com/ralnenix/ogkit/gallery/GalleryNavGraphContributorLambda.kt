package com.ralnenix.ogkit.gallery

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.ralnenix.ogkit.ui.FullscreenDialogDestination

/**
 * This entry shows the gallery screen for a gallery route, over the whole screen.
 */
@Composable
internal fun NavBackStackEntry.GalleryNavGraphContributorLambda() = FullscreenDialogDestination(true, false) { dialogScope ->
    val route = this@GalleryNavGraphContributorLambda.toRoute<GalleryRoute>()
    // The route arguments come from the back stack entry.
    GalleryScreen(route, dialogScope)
}
