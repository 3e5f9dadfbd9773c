package com.ralnenix.appkit.nativeui.model.ui

/**
 * Detail screen identified by its id and ordered component list; both screen id and component
 * order must match for equality.
 */
data class ProductDetailScreen(
    val screenId: String,
    val components: List<ProductDetailComponent>,
)
