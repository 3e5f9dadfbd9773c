package com.ralnenix.ogkit.gallery

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.ralnenix.ogkit.download.ui.DownloadScreenContent
import com.ralnenix.ogkit.ui.FullscreenDialogDestination

/**
 * This entry shows the download screen content for a gallery route.
 */
@Composable
private fun NavBackStackEntry.GalleryNavGraphContributorLambda() = FullscreenDialogDestination(false, false) {
    val route = this.toRoute<GalleryRoute>()
    // The route arguments come from the back stack entry.
    DownloadScreenContent(route)
}
