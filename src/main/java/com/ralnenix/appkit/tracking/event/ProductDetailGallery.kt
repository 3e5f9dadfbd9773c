package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Gallery view of a product detail, told apart from its siblings by "Gallery".
 */
@Serializable
data object ProductDetailGallery : View.Screen(PageType.ProductDetail, "Gallery")
