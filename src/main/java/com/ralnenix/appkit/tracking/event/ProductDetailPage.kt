package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The main product detail screen; null marks it as the base view among the ProductDetail screens.
 */
@Serializable
data object ProductDetailPage : View.Screen(PageType.ProductDetail, null)
