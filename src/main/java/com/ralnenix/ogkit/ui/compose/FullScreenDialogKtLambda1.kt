/*
 * Two callbacks: one prepares a dialog window and then passes it to onWindowCreated. The other
 * places a child at the origin, moved vertically by offsetY on a graphics layer.
 */
package com.ralnenix.ogkit.ui.compose

import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.compose.ui.layout.Placeable

class FullScreenDialogKtLambda1(
    val dimAmount: Float,
    val onWindowCreated: (Window) -> Unit,
) : Function1<Window, Unit> {
    override fun invoke(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(0))
        window.addFlags(2)
        window.attributes.dimAmount = dimAmount
        // Runs last, so the caller gets a window that already has the transparent background and
        // the dim amount applied.
        onWindowCreated(window)
    }
}

class PlaceWithLayerLambda(
    val placeable: Placeable,
    val offsetY: Float,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelativeWithLayer(0, 0) { translationY = offsetY }
        }
    }
}
