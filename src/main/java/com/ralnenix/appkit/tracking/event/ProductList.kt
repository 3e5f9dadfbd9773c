package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Product listing screen with no sub-view, so the label is null.
 */
@Serializable
data object ProductList : View.Screen(PageType.ProductListing, null)
