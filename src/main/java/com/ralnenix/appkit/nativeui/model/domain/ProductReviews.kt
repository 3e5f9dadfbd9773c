package com.ralnenix.appkit.nativeui.model.domain

/**
 * What the reviews screen loads for one product: its id, title and brand name next to its
 * [reviews].
 */
data class ProductReviews(
    val id: String,
    val title: String,
    val brandName: String?,
    val reviews: Reviews,
)
