/*
 * Shows the theme's home-as-up icon, with the gallery back label from string resources as its
 * content description.
 */
package com.ralnenix.ogkit.gallery

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import de.heine.mobile.R

@Composable
internal fun ImageGalleryScaffoldLambda() {
    Icon(
        painter = LocalOGAssets.current.icons.homeAsUpIndicator.getPainter(),
        contentDescription = stringResource(R.string.gallery_label_back),
    )
}
