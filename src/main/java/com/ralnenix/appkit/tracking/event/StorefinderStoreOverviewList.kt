package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * List form of the store overview; the map form shares the PageType and differs only by label.
 */
@Serializable
data object StorefinderStoreOverviewList : View.Screen(PageType.StoreLocator, "StoreOverviewList")
