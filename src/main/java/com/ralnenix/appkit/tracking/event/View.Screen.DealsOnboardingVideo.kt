package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Screen showing a video that introduces the deals feature.
 */
@Serializable
data object DealsOnboardingVideo : View.Screen(
    pageType = PageType.Deals,
    pageTitle = "OnboardingVideo"
)
