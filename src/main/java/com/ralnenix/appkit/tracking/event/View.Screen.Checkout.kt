package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Screen for placing the current order.
 */
@Serializable
data object Checkout : View.Screen(
    pageType = PageType.Checkout
)
