/*
 * Renders an ErrorUISpec as a catalog sample: a full-size, padded container on the theme's base
 * background holds the ErrorImage and ErrorContent inside an ImageContentLayout. An optional error
 * code is overlaid at the bottom.
 */
package com.ralnenix.ogkit.ui.resilience

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralnenix.ogkit.ui.compose.ImageContentLayout

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

import com.ralnenix.ogkit.ui.layout.LargeScreenContainer

internal val ErrorHandlingSample: @Composable CatalogScope.(ErrorUISpec) -> Unit = { spec ->
    LargeScreenContainer(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalOGColors.current.background.background0, RectangleShape)
            .padding(16.dp)
            .semantics {
                // Marks the container as a traversal group, so accessibility services visit all of
                // its children together before moving on.
                isTraversalGroup = true
            },
    ) {
        // The Box lets the error code align to BottomCenter on its own, while the other content
        // keeps the TopStart default.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            ImageContentLayout(maxWidth = Dp.Infinity) {
                ErrorImage(null, spec.errorType)
                ErrorContent(spec.errorType, spec.onReloadClicked)
            }

            // A null errorCode draws nothing; a non-null one is shown as footnote text in the
            // subtle colour.
            spec.errorCode?.let {
                Text(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    text = it,
                    style = LocalOGTypography.current.footnote,
                    color = LocalOGColors.current.text.subtleLite,
                )
            }
        }
    }
}
