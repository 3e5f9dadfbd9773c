package com.ralnenix.blossom.deals.ui.screens.assets

import android.view.Surface
import androidx.compose.foundation.AndroidExternalSurface
import androidx.compose.foundation.AndroidExternalSurfaceScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer

/** Surface type rendering through a surface view. */
const val SURFACE_TYPE_SURFACE_VIEW: Int = 1

/** Surface type rendering through a texture view. */
const val SURFACE_TYPE_TEXTURE_VIEW: Int = 2

/**
 * Renders the video of [player] onto an external surface.
 *
 * @param player The video player that renders onto the surface.
 * @param modifier A [Modifier] for the surface.
 */
@Composable
fun PlayerSurface(
    player: ExoPlayer,
    modifier: Modifier,
) {
    // declare the logic to set the surface to the player as lambda function.
    val onSurfaceCreated = remember(player) {
        { surface: Surface -> player.setVideoSurface(surface) }
    }

    // declare the logic to remove the former surface from the player as lambda function.
    val onSurfaceDestroyed = remember(player) {
        { player.clearVideoSurface() }
    }

    // update surface and its release action if one of them has been changed.
    val onSurfaceInitialized = remember<AndroidExternalSurfaceScope.() -> Unit>(
        onSurfaceCreated,
        onSurfaceDestroyed,
    ) {
        {
            // The player gets the surface only once it exists; the size arguments are ignored.
            onSurface { surface, _, _ ->
                onSurfaceCreated(surface)
                // Detaching on destroy keeps the player from rendering into a released surface.
                surface.onDestroyed {
                    onSurfaceDestroyed()
                }
            }
        }
    }

    // Non-opaque so content behind the video stays visible around and through it.
    AndroidExternalSurface(
        modifier = modifier,
        isOpaque = false,
        onInit = onSurfaceInitialized,
    )
}
