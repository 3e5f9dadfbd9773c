/*
 * Holds the guide's navigation destination content as stored composable lambdas: the destination
 * lambda shows a fullscreen dialog, and the dialog's content renders the guide screen.
 */
package com.ralnenix.blossom.brafittingguide

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideScreen
import com.ralnenix.ogkit.ui.DialogContentScope
import com.ralnenix.ogkit.ui.FullscreenDialogDestination
import com.ralnenix.ogkit.ui.catalog.CatalogScope

object ComposableSingletonsBraFittingGuideNavGraphContributor {
  /**
   * Dialog content; the screen's dismiss is handed to the dialog scope's onDismiss.
   */
  internal var lambda1960403614: @Composable (CatalogScope.(DialogContentScope) -> Unit) =
      @Composable { it: DialogContentScope ->
        BraFittingGuideScreen(onDismiss = it.onDismiss)
      }

  /**
   * Destination content; the back stack entry argument is not used.
   */
  internal var lambda566246247: @Composable ((NavBackStackEntry) -> Unit) =
      @Composable {
        FullscreenDialogDestination(
          false,
          false,
          lambda1960403614,
        )
      }
}
