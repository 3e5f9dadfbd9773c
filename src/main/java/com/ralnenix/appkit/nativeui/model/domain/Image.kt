/*
 * Pairs an image URL with a thumbnail URL that may be null.
 */
package com.ralnenix.appkit.nativeui.model.domain

data class Image(
    val url: String,
    val thumbnailUrl: String?
)
