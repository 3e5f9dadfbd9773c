/*
 * Builds a small tree from a flat asset list and then draws it. Content assets become children and
 * a filter wraps what came before it. The composables then walk that tree recursively, so a blur
 * node blurs only the assets it wraps. VideoAsset creates, owns and releases its own ExoPlayer,
 * which ties the player's lifetime to the composable.
 */
package com.ralnenix.blossom.deals.ui.screens.assets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import coil3.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralnenix.appkit.deals.model.Asset

/**
 * Draws [assets] full size on top of each other in list order; a filter applies to every asset
 * listed before it (see [AssetTree.wrap]). Assets that are no content (texts) are left out.
 */
@Composable
internal fun AssetTree(assets: List<Asset>) {
    // The tree is rebuilt only when the list changes. Example: [image A, Blur, color C] gives a
    // blur node holding A, then C. Because C is drawn after it, C sits on top of the blurred A.
    val tree = remember(assets) {
        AssetTree().apply {
            assets.forEach { asset ->
                when (asset) {
                    is Asset.Filter -> wrap(asset)
                    is Asset.Content -> addChild(asset)
                    else -> Unit
                }
            }
        }
    }
    // Only the top-level children are drawn from here; nested children are reached through
    // AssetNodeContent.
    AssetNodes(tree.children)
}

/** Children come newest first, so they are drawn in reverse to keep the list order. */
@Composable
private fun AssetNodes(nodes: List<AssetNode>) {
    // asReversed is a reversed view of the list, so no copy is made on each composition.
    nodes.asReversed().forEach { AssetNodeContent(it) }
}

@Composable
private fun AssetNodeContent(node: AssetNode) {
    // A Blur node draws its own children inside a 64dp blur, which is how the recursion works.
    // parseColor throws IllegalArgumentException on a color string it cannot parse.
    when (val asset = node.asset) {
        is Asset.Filter.Blur -> Box(Modifier.fillMaxSize().blur(64.dp)) { AssetNodes(node.children) }
        is Asset.Color -> Box(Modifier.fillMaxSize().background(Color(android.graphics.Color.parseColor(asset.value))))
        is Asset.Image -> AsyncImage(
            model = asset.url,
            contentDescription = asset.altText,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        is Asset.Lottie -> {
            // The composition is null until it has loaded from the URL.
            val composition by rememberLottieComposition(LottieCompositionSpec.Url(asset.url))
            val animatable = rememberLottieAnimatable()
            // The effect restarts whenever the composition changes, and it repeats the animation
            // without end.
            LaunchedEffect(composition) {
                animatable.animate(composition, iterations = LottieConstants.IterateForever)
            }
            // Progress comes from the animatable, so this composable draws frames and does not
            // drive its own animation.
            LottieAnimation(
                composition = composition,
                progress = LottieProgressProvider(animatable),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        is Asset.Video -> VideoAsset(asset, loop = true, modifier = Modifier.fillMaxSize())
    }
}

/**
 * Plays [video] on a [PlayerSurface], repeating it when [loop] is set; [onFinish] runs when a
 * non-looping video ends or fails to play (see [VideoFinishListener]).
 */
@Composable
internal fun VideoAsset(
    video: Asset.Video,
    loop: Boolean,
    modifier: Modifier,
    onFinish: () -> Unit = {},
) {
    val context = LocalContext.current
    // The listener always calls the latest onFinish, so a new lambda does not re-register the
    // listener.
    val currentOnFinish by rememberUpdatedState(onFinish)
    // A new player is built only when the context or URL changes. loop is read only here, so
    // changing it for the same URL keeps the old repeat mode.
    val player = remember(context, video.url) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(video.url))
            repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            playWhenReady = true
            prepare()
        }
    }
    // When the player is replaced or this leaves composition, the old listener is removed and that
    // player is released.
    DisposableEffect(player) {
        val listener = VideoFinishListener { currentOnFinish() }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            // Release comes after removing the listener; a released player cannot be used again.
            player.release()
        }
    }
    // The surface shows whichever player is current; playback already started because
    // playWhenReady was set before prepare.
    PlayerSurface(player, modifier)
}
