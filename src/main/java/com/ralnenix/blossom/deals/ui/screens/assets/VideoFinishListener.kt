package com.ralnenix.blossom.deals.ui.screens.assets

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import timber.log.Timber

/**
 * Invokes `onFinish` after video playback is finished or if the player emitted an error.
 */
internal class VideoFinishListener(
    private val onFinish: () -> Unit,
) : Player.Listener {
    /**
     * Only the ended state finishes; buffering, ready and idle are ignored.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) onFinish()
    }

    /**
     * An error is logged and treated as finished, so the caller is never left waiting on a failed
     * video.
     */
    override fun onPlayerError(error: PlaybackException) {
        Timber.w(error, "Failed to play video as onboarding: $error")
        onFinish()
    }
}
