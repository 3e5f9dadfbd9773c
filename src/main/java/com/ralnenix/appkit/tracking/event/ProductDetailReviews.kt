package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Reviews view of product detail; same PageType as the other detail screens, with "Reviews" as its
 * label.
 */
@Serializable
data object ProductDetailReviews : View.Screen(PageType.ProductDetail, "Reviews")
