package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Screen showing the items of the current shopping basket.
 */
@Serializable
data object Basket : View.Screen(
    pageType = PageType.Cart
)
