/*
 * Describes a theme image as a drawable resource id or a composable lambda; getPainter resolves
 * either to a Painter.
 */
package com.ralnenix.ogkit.ui.theme

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

sealed interface AssetDefinition {

    data class Drawable(@DrawableRes val resId: Int) : AssetDefinition

    data class Painter(val sourcePainter: @Composable () -> androidx.compose.ui.graphics.painter.Painter) :
        AssetDefinition

    @Composable
    fun getPainter(): androidx.compose.ui.graphics.painter.Painter {
        // Sealed subtypes make this exhaustive; both branches need an active composition.
        return when (this) {
            is Drawable -> painterResource(resId)
            is Painter -> sourcePainter()
        }
    }

}
