/*
 * Serializable, parcelable display settings whose fields all have defaults when they are absent.
 */
package com.ralnenix.blossom.assortment.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DisplayMode(
    val type: String? = null,
    val defaultSelection: Boolean? = false
) : Parcelable
