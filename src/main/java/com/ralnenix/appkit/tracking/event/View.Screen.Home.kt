package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Home screen, tracked under the Homepage page type with no page title.
 */
@Serializable
data object Home : View.Screen(
    pageType = PageType.Homepage
)
