package com.ralnenix.ogkit.ui.util

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach

/**
 * Calls [block] with the view, each window insets it receives and the padding it had when this was
 * called, so insets can be added to the original padding instead of piling up. The insets are
 * passed on unconsumed; they are requested once the view is attached.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Insets) -> Unit) {
    val initialPadding = Insets.of(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialPadding)
        insets
    }
    if (isAttachedToWindow) requestApplyInsets() else doOnAttach { it.requestApplyInsets() }
}
