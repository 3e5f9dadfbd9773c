package com.ralnenix.appkit.nativeui.model.domain

/**
 * The reviews of a product: the overall [rating] (null when there is none), the single reviews and
 * the review guidelines text.
 */
data class Reviews(
    val rating: Rating?,
    val reviews: List<Review>,
    val guidelines: String = "",
)
