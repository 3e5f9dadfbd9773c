/*
 * Holds every argument of one PlaceholderAsyncImage call, so the call can be repeated later with a
 * fresh Composer through the Function2 of Composer and Int.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

class CoilUtilsKtLambda1(
    val model: String?,
    val modifier: Modifier?,
    val placeholder: Painter,
    val placeholderBackground: Color,
    val error: Painter?,
    val contentDescription: String?,
    val alpha: Float,
    val alignment: BiasAlignment,
    val contentScale: ContentScale,
    val clipToBounds: Boolean,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // Arguments go through in their stored order. The changed mask gets bit 0 set before
        // updateChangedFlags, so a stored changed of 6 becomes 7, and defaults passes through
        // unchanged.
        PlaceholderAsyncImage(
            model,
            modifier,
            placeholder,
            placeholderBackground,
            error,
            contentDescription,
            alpha,
            alignment,
            contentScale,
            clipToBounds,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}
