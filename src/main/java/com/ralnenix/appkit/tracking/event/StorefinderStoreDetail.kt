package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Store detail view under PageType.StoreLocator, labelled "StoreDetail".
 */
@Serializable
data object StorefinderStoreDetail : View.Screen(PageType.StoreLocator, "StoreDetail")
