/*
 * Shows the download screen for a navigation back-stack entry.
 */
package com.ralnenix.ogkit.download.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

@Composable
internal fun DownloadNavGraphDestination(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
  // toRoute decodes the entry's serialized arguments back into the typed route.
  com.ralnenix.ogkit.download.ui.DownloadScreen(navBackStackEntry.toRoute<DownloadRoute>())
}
