package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Welcome screen, tracked as PageType.Onboarding with no sub-view.
 */
@Serializable
data object Welcome : View.Screen(PageType.Onboarding, null)
