/*
 * Models an icon source as either an integer id or a URL string, as a sealed type that can be
 * written to a Parcel and encoded with kotlinx.serialization.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
public sealed class UspIconSource : Parcelable {

    @Parcelize
    @Serializable
    public data class StaticIcon(public val drawableId: Int) : UspIconSource()
    @Parcelize
    @Serializable
    public data class UrlIcon(public val url: String) : UspIconSource()
}
