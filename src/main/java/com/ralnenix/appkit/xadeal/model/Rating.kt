/*
 * Serializable rating of star and review counts, both required when decoding.
 */
package com.ralnenix.appkit.xadeal.model

import kotlinx.serialization.Serializable

@Serializable
data class Rating(val numberOfStars: Int, val numberOfReviews: Int)
