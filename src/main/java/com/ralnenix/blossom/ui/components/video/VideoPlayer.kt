/*
 * Holds two video composables. One embeds a media3 PlayerView for an existing player and keeps its
 * player and resize mode in sync across recompositions. The other decodes the first frame of a URL
 * on the IO dispatcher and shows it cropped, leaving the box empty while loading or on failure.
 */
package com.ralnenix.blossom.ui.components.video

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.annotation.OptIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/*
 * Written for the build: Video calls VideoPlayer and VideoThumbnail, which no source held.
 * VideoPlayer shows the player's output without controls in the given resize mode; VideoThumbnail
 * shows the first frame of the video at videoUrl.
 */

@OptIn(UnstableApi::class)
@Composable
fun VideoPlayer(
    player: Player,
    resizeMode: Int,
    modifier: Modifier = Modifier.fillMaxSize(),
) {
    // factory creates the view once, while update runs on each recomposition, so a new player or
    // resize mode is applied to the existing view.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            PlayerView(context).apply {
                // Hides the playback controls; only the video surface is shown.
                useController = false
                this.player = player
            }
        },
        update = { view ->
            view.player = player
            view.resizeMode = resizeMode
        },
    )
}

/**
 * Shows the frame in a box sized by the caller's modifier.
 */
@Composable
fun VideoThumbnail(
    modifier: Modifier,
    videoUrl: String,
) {
    // Keyed on videoUrl, so a new URL restarts the producer. The previous frame stays visible
    // until the new one arrives, because the state is not reset to its initial null.
    val frame by produceState<Bitmap?>(initialValue = null, videoUrl) {
        // Retrieval blocks while reading the source, so it runs on the IO dispatcher rather than
        // the main thread.
        value = withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                // The source is given with an empty header map.
                retriever.setDataSource(videoUrl, emptyMap())
                // Requests the frame at time 0; the retriever may return null, which leaves the
                // box empty.
                retriever.getFrameAtTime(0)
            } catch (e: Exception) {
                Timber.w(e, "No thumbnail for $videoUrl")
                null
            } finally {
                // Runs on both the success and failure paths, so the retriever is always released.
                retriever.release()
            }
        }
    }
    Box(modifier = modifier) {
        // With ContentScale.Crop, the frame fills the box and any overflow is trimmed.
        frame?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
