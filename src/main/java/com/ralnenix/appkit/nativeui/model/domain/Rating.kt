package com.ralnenix.appkit.nativeui.model.domain

/**
 * Rating summary; equality covers average, count and distribution together. The distribution
 * pairs each star rating with its count and percentage.
 */
data class Rating(
    val averageRating: Float,
    val count: Int,
    val ratingDistribution: Map<Int, Pair<Int, Double>>,
)
