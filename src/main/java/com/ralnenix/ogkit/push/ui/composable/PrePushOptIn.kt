package com.ralnenix.ogkit.push.ui.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.theme.OGTheme

/**
 * The image is decorative, so contentDescription is null and screen readers skip it.
 */
internal val messageImageLambda: @Composable() (AnimatedVisibilityScope.() -> Unit) = {
    val assets = OGTheme.assets
    Image(painter = assets.illustrations.push.messageForeground.getPainter(), contentDescription = null)
}
