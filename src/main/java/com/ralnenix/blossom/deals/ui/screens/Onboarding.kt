package com.ralnenix.blossom.deals.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.appkit.deals.model.Asset
import com.ralnenix.blossom.deals.ui.screens.assets.VideoAsset

/**
 * The campaign's onboarding video, played once over the whole screen; [onFinished] runs when it
 * ends or cannot be played.
 */
@Composable
internal fun Onboarding(content: Asset.Video, onFinished: () -> Unit) {
    VideoAsset(content, loop = false, modifier = Modifier.fillMaxSize(), onFinish = onFinished)
}
