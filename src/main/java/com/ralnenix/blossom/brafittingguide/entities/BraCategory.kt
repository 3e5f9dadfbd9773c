package com.ralnenix.blossom.brafittingguide.entities

import kotlinx.serialization.Serializable

/**
 * A bra category offered by the fitting guide config; [id] is sent with the recommendation request.
 */
@Serializable
data class BraCategory(
    val id: String,
    val description: String,
    val imageUrl: String,
)
