/*
 * A closed set of video sources: a URL string or a raw resource id.
 */
package com.ralnenix.blossom.ui.components.video

import androidx.annotation.RawRes

sealed interface VideoSource {
    data class UrlSource(val url:String) : VideoSource
    data class UriSource(@RawRes val resId:Int) : VideoSource
}
