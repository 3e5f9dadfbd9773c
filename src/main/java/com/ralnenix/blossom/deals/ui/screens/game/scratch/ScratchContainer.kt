/*
 * Shows a scratch-off image in a box that measures itself and hands its size to ScratchImage. The
 * image painter loads the media asset and falls back to the onboarding scratch painter on error or
 * fallback. On every global positioning, the box writes its measured size, converted to dp, into
 * remembered state. That change recomposes ScratchImage with the new size. The radius is passed
 * through as the image's progress, and the reveal callback is forwarded unchanged.
 */
package com.ralnenix.blossom.deals.ui.screens.game.scratch

import com.ralnenix.blossom.deals.ui.screens.assets.rememberAssetMediaImagePainter
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.ralnenix.appkit.deals.model.Asset
import com.ralnenix.blossom.ui.theme.Theme

/**
 * Box wrapping the scratch-off [ScratchImage] for [image], sized to the measured container.
 *
 * @param onScratchPercentageReach invoked when the scratched percentage is reached
 */
@Composable
internal fun ScratchContainer(
    modifier: Modifier,
    radius: Float,
    image: Asset.Media,
    onScratchPercentageReach: () -> Unit,
) {
    // The placeholder serves as the fallback image. The error image comes from a separate
    // getPainter call on the same asset.
    val placeHolderPainter = Theme.assets.deals.onboarding.scratch.getPainter()
    val scratchImagePainter =
        rememberAssetMediaImagePainter(
            asset = image,
            errorImage = Theme.assets.deals.onboarding.scratch.getPainter(),
            fallbackImage = placeHolderPainter,
        )

    // Starts at 228×300 dp until the first layout pass reports the real size. remember keeps the
    // value across recompositions.
    val containerImageSize = remember { mutableStateOf(DpSize(228.dp, 300.dp)) }
    val mDensity = LocalDensity.current

    Box(
        modifier =
            modifier
                .onGloballyPositioned { layoutCoordinates ->
                    containerImageSize.value =
                        with(mDensity) {
                            // Converts the pixel IntSize to dp with the current density. For
                            // example, 684×900 px at density 3 gives 228×300 dp.
                            layoutCoordinates.size
                                .toSize()
                                .toDpSize()
                        }
                },
        contentAlignment = Alignment.TopStart,
    ) {
        // Fills the measured box and is centered inside it, although the box's own content
        // alignment is TopStart.
        ScratchImage(
            modifier =
                Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
            painter = scratchImagePainter,
            size = containerImageSize.value,
            progress = radius,
            onRevealed = onScratchPercentageReach,
        )
    }
}
