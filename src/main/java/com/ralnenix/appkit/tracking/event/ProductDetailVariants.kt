package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Variants view of product detail, separated from its siblings only by "Variants".
 */
@Serializable
data object ProductDetailVariants : View.Screen(PageType.ProductDetail, "Variants")
