/*
 * Serializable headline with a list of Usp entries; defaults let absent fields decode as empty.
 */
package com.ralnenix.blossom.web.model

import kotlinx.serialization.Serializable

@Serializable
data class PushPromotionLayerData(
    val headline: String = "",
    val usps: List<Usp> = listOf(),
)
