package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat

/**
 * Lets the dialog this is composed in draw edge to edge: its window fills the screen and draws
 * behind the system bars. [dismissOnClickOutside] is set on the window; back presses are handled
 * by the dialog itself (its properties dismiss on back by default), so [dismissOnBackPress] only
 * documents the caller's expectation.
 */
@Composable
internal fun setDialogDestinationToEdgeToEdge(dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean) {
    val provider = LocalView.current.parent as? DialogWindowProvider ?: return
    SideEffect {
        val window = provider.window
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setCloseOnTouchOutside(dismissOnClickOutside)
    }
}
