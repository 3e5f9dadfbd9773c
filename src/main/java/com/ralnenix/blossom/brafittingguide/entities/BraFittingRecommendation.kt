package com.ralnenix.blossom.brafittingguide.entities

import kotlinx.serialization.Serializable

/**
 * The recommendation endpoint's answer: the recommended sizes, optional texts, and the shop path
 * that lists matching products (or inspiration when none are available).
 */
@Serializable
data class BraFittingRecommendation(
    val underbustSize: String,
    val cupSize: String,
    val recommendation: String? = null,
    val additionalInfo: String? = null,
    val hasAvailableProducts: Boolean = false,
    val shopPath: String,
)
