package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Screen giving an overview of deals.
 */
@Serializable
data object DealsOverview : View.Screen(
    pageType = PageType.Deals,
    pageTitle = "Overview"
)
