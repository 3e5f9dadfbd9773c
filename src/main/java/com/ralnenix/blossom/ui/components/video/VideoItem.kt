/*
 * Bundles a video source with repeat, autoplay and controls flags; only autoplay defaults to true.
 */
package com.ralnenix.blossom.ui.components.video

data class VideoItem(
    val source: VideoSource,
    val repeat:Boolean = false,
    val autoplay:Boolean = true,
    val useControls:Boolean = false,
)
