package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Map form of the store overview, paired with the list form under StoreLocator.
 */
@Serializable
data object StorefinderStoreOverviewMap : View.Screen(PageType.StoreLocator, "StoreOverviewMap")
