package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Registration screen, which maps to PageType.CustomerRegistration with no sub-view.
 */
@Serializable
data object Registration : View.Screen(PageType.CustomerRegistration, null)
