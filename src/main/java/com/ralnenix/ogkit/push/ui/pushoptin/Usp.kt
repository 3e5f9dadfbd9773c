/*
 * Parcelable and serializable pair of a title and its icon source.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Usp(
    val title: String,
    val url: UspIconSource,
) : Parcelable
