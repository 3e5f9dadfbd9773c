/*
 * Plays a list of videos with Media3 ExoPlayer inside Compose, from either a single URL or a
 * playlist of URL and raw-resource sources. The playlist overload builds one player per context,
 * queues every item and starts playback. A player listener keeps currentItem and each item's
 * repeat mode in step. A lifecycle observer pauses and resumes the player around a saved position,
 * and a flag picks between the player view and a clickable thumbnail.
 */
package com.ralnenix.blossom.ui.components.video

import android.content.res.Resources
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import timber.log.Timber

private const val LAST_FRAME_MILISECONDS = 200

@Composable
fun Video(
    videoUrl: String,
    modifier: Modifier,
    shouldLoop: Boolean,
    resizeMode: VideoResizeMode?
) {
    // Wraps the URL as a one-item playlist; a null resize mode falls back to ZOOM.
    Video(
        modifier = modifier,
        mode = resizeMode ?: VideoResizeMode.ZOOM,
        playlist = listOf(VideoItem(source = VideoSource.UrlSource(videoUrl), shouldLoop))
    )
}

@OptIn(UnstableApi::class)
@Composable
fun Video(
    modifier: Modifier,
    mode: VideoResizeMode,
    playlist: List<VideoItem>,
    onVideoChange: (VideoItem) -> Unit = {}
) {
    // With no items, nothing is composed and no player is created, so the code below can rely on
    // playlist.first().
    if (playlist.isEmpty()) return

    val context = LocalContext.current
    val isLoadingFirstItem = remember { mutableStateOf(true) }
    val isPlaying = remember { mutableStateOf(false) }
    val showPlayerUI = remember { mutableStateOf(true) }
    val currentItem = remember { mutableStateOf(playlist.first()) }

    // Playback position kept across pause/resume, reset whenever the current item changes
    val playbackPosition = rememberSaveable(currentItem.value) { mutableLongStateOf(0L) }

    // Keyed only on context, so the listener keeps the playlist and onVideoChange from the
    // composition that built the player; later changes to either are not seen until the context
    // changes.
    val exoPlayer = remember(context) {
        val player = ExoPlayer.Builder(context).build().apply {
            addListener(object : Player.Listener {
                override fun onIsLoadingChanged(loading: Boolean) {
                    isLoadingFirstItem.value = loading
                }

                override fun onIsPlayingChanged(playing: Boolean) {
                    isPlaying.value = isLoading
                    showPlayerUI.value = true
                }

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    // Maps the new player item back to a VideoItem by comparing mediaId with
                    // source.toString(), as set when the items were queued. If two sources give
                    // the same string, the first one wins, and an unmatched id changes nothing.
                    playlist.firstOrNull { it.source.toString() == mediaItem?.mediaId }?.let {
                        currentItem.value = it
                        onVideoChange(it)
                        // REPEAT_MODE_ONE loops just this item; the next reported transition sets
                        // the mode again for whichever item follows.
                        repeatMode = if (it.repeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
                    }
                }
            })
            // Repeat starts off; an item's own setting is applied only when a transition to it is
            // reported.
            repeatMode = Player.REPEAT_MODE_OFF
            playWhenReady = true
        }

        // Every item is queued in playlist order with its source string as mediaId, which is the
        // key onMediaItemTransition matches on.
        playlist.forEach { item ->
            val mediaItem = when (val videoSource = item.source) {
                is VideoSource.UriSource -> {
                    val resId = videoSource.resId
                    val uri = try {
                        // Builds an android.resource URI from the id's package, type and entry
                        // names, for example package/raw/intro for a raw resource named intro.
                        Uri.Builder()
                            .scheme("android.resource")
                            .authority(context.resources.getResourcePackageName(resId))
                            .appendPath(context.resources.getResourceTypeName(resId))
                            .appendPath(context.resources.getResourceEntryName(resId))
                            .build()
                    } catch (e: Resources.NotFoundException) {
                        // A missing resource id is logged and yields a null URI.
                        Timber.e(e, "Failed to get URI for resource with id $resId")
                        null
                    }
                    MediaItem.Builder()
                        .setMediaId(item.source.toString())
                        .setUri(uri!!)
                        .build()
                }

                is VideoSource.UrlSource -> {
                    MediaItem.Builder()
                        .setMediaId(item.source.toString())
                        .setUri(videoSource.url?.let { Uri.parse(it) })
                        .build()
                }
            }
            player.addMediaItem(mediaItem)
        }

        // playWhenReady is already true, so play() only makes the start explicit after prepare().
        player.apply {
            prepare()
            play()
        }
    }
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // Keyed on the owner, so the observer moves to the new lifecycle when the owner changes.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    // The position is stored before pausing. Pausing at 12500 ms makes the next
                    // ON_RESUME seek to 12500 in the current item, while a resume before any pause
                    // seeks to 0.
                    playbackPosition.longValue = exoPlayer.currentPosition
                    exoPlayer.pause()
                }
                Lifecycle.Event.ON_RESUME -> {
                    exoPlayer.seekTo(playbackPosition.longValue)
                    exoPlayer.play()
                }
                Lifecycle.Event.ON_STOP -> exoPlayer.pause()
                Lifecycle.Event.ON_DESTROY -> exoPlayer.release()
                else -> Unit
            }
        }
        lifecycle.addObserver(lifecycleObserver)
        // Only the observer is removed on dispose; the player is released by ON_DESTROY or when
        // it leaves composition.
        onDispose { lifecycle.removeObserver(lifecycleObserver) }
    }
    DisposableEffect(exoPlayer) {
        onDispose { exoPlayer.release() }
    }
    Box(modifier = modifier) {
        if (showPlayerUI.value) {
            VideoPlayer(
                player = exoPlayer,
                resizeMode = when (mode) {
                    VideoResizeMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    VideoResizeMode.FIT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                    VideoResizeMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                },
            )
        } else {
            // Tapping the thumbnail prepares the player and starts playback. It always shows the
            // first playlist item's source string, not the current item's.
            VideoThumbnail(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        exoPlayer.prepare()
                        exoPlayer.play()
                    },
                videoUrl = playlist.firstOrNull()?.source.toString()
            )
        }
    }
}
