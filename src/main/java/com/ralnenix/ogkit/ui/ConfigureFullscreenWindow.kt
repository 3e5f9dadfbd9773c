/*
 * Lets a window draw behind the system bars with a transparent background; a null window is left
 * alone.
 */
package com.ralnenix.ogkit.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.core.view.WindowCompat

fun Window?.configureFullscreenWindow() {
    if (this != null) {
        WindowCompat.setDecorFitsSystemWindows(this, false)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
