package com.ralnenix.appkit.tracking.services.dynamicyield.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Product fields Dynamic Yield returns with a recommendation slot (the fields the choose request
 * filters for).
 */
@Serializable
data class ProductData(
    val brand: String? = null,
    val name: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    val price: Double? = null,
    val url: String? = null,
)
