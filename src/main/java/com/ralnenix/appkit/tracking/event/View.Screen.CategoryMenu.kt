package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Screen for choosing a product category to browse.
 */
@Serializable
data object CategoryMenu : View.Screen(
    pageType = PageType.CategoryOverview
)
