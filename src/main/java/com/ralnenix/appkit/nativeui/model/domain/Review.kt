package com.ralnenix.appkit.nativeui.model.domain

import kotlinx.datetime.Instant

/**
 * One customer review of a product.
 */
data class Review(
    val rating: Int,
    val text: String,
    val title: String?,
    val dateTime: Instant?,
    val reviewerName: String?,
)
