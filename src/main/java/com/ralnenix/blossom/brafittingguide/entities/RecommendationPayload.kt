/*
 * Serializable recommendation result holding the sizes, fits and category, mostly as plain
 * strings.
 */
package com.ralnenix.blossom.brafittingguide.entities

import kotlinx.serialization.Serializable

@Serializable
data class RecommendationPayload(
    val underbustSize: String,
    val cupSize: String,
    val underbustFit: String,
    val cupFit: BraFit,
    val category: String,
)
