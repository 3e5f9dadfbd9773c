/*
 * Shows the theme's app-update illustration, laid out by the spec's modifier.
 */
package com.ralnenix.ogkit.update

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.theme.LocalOGAssets

@Composable
fun AppUpdateIcon(spec: ForceUpdateIconSpec) {
    val assets = LocalOGAssets.current

    // A null content description marks the image as decorative.
    Image(
        painter = assets.illustrations.appUpdate.getPainter(),
        modifier = spec.modifier,
        contentDescription = null
    )
}
