/*
 * Image data for an assortment, decoded from JSON and passed between Android components as a
 * Parcelable.
 */
package com.ralnenix.blossom.assortment.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON lacking any key still decodes.
 */
@Parcelize
@Serializable
data class ApiAssortmentImage(
    val url: String? = null,
    val imageName: String? = null,
    val style: ApiAssortmentImageStyle? = null
) : Parcelable
