/*
 * Holds an image's optional style class, decodable from JSON and parcelable.
 */
package com.ralnenix.blossom.assortment.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "class" maps to styleClass, and a missing key leaves it null.
 */
@Parcelize
@Serializable
data class ApiAssortmentImageStyle(
    @SerialName("class")
    val styleClass: String? = null
) : Parcelable
