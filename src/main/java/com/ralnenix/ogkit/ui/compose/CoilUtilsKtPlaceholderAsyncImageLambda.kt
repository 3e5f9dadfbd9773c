/*
 * Draws the placeholder painter on its background color as the content of a SubcomposeAsyncImage
 * slot, whatever the AsyncImagePainter state is.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

internal class CoilUtilsKtPlaceholderAsyncImageLambda(
    val placeholder: Painter,
    val placeholderBackground: Color,
    // 0 when used as the loading content, otherwise as the error content
    val slot: Int,
) : Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State, Composer, Int, Unit> {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: AsyncImagePainter.State,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when changed masked with 129 equals 128 and the composer allows skipping. A
        // changed of 128 may skip, while 129 or 0 always renders.
        if ((changed and 129) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            PlaceholderImage(null, placeholder, placeholderBackground, composer, 0, 1)
        }
    }
}
