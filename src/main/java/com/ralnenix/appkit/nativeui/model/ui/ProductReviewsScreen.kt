package com.ralnenix.appkit.nativeui.model.ui

/**
 * Reviews screen whose identity is only its ordered component list; equality depends on element
 * order within the component list.
 */
data class ProductReviewsScreen(
    val components: List<ProductReviewsComponent>,
)
