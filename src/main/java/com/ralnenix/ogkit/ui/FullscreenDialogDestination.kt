package com.ralnenix.ogkit.ui

import android.view.ViewGroup
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import com.ralnenix.ogkit.navigation.SafeLocalNavController
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope

/**
 * Content of a dialog destination of the nav graph. The dialog window is made edge to edge (see
 * [SetDialogDestinationToEdgeToEdge]); [content] runs in the current catalog scope with a
 * [DialogContentScope]: shown as popup unless [isFullscreen], the system bar paddings a fullscreen
 * dialog has to keep clear, and an onDismiss that pops the destination.
 */
@Composable
fun FullscreenDialogDestination(
    isFullscreen: Boolean = true,
    isDismissible: Boolean = true,
    content: @Composable CatalogScope.(DialogContentScope) -> Unit,
) {
    SetDialogDestinationToEdgeToEdge(isFullscreen, isDismissible)
    val navController = SafeLocalNavController.current
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val onDismiss: () -> Unit = remember(navController, backDispatcher) {
        { if (navController == null || !navController.popBackStack()) backDispatcher?.onBackPressed() }
    }
    val paddingValues = if (isFullscreen) WindowInsets.safeDrawing.asPaddingValues() else PaddingValues()
    val dialogContentScope = DialogContentScope(
        isShownAsPopup = !isFullscreen,
        paddingValues = paddingValues,
        onDismiss = onDismiss,
    )
    LocalCatalogScope.current.content(dialogContentScope)
}

/**
 * Configures the window of the dialog destination this is composed in: drawn edge to edge on a
 * transparent background, stretched over the whole screen when [isFullscreen], and closed by a
 * touch outside only when [isDismissible]. Outside a dialog window it does nothing.
 */
@Composable
fun SetDialogDestinationToEdgeToEdge(isFullscreen: Boolean, isDismissible: Boolean) {
    val window = (LocalView.current.parent as? DialogWindowProvider)?.window
    SideEffect {
        if (window != null) {
            window.configureFullscreenWindow()
            if (isFullscreen) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            window.setCloseOnTouchOutside(isDismissible)
        }
    }
}
