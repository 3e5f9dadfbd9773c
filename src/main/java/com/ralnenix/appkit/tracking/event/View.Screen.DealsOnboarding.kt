package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Screen introducing the deals feature.
 */
@Serializable
data object DealsOnboarding : View.Screen(
    pageType = PageType.Deals,
    pageTitle = "Onboarding"
)
