package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Screen showing an overview of countries.
 */
@Serializable
data object CountryScreen : View.Screen(
    pageType = PageType.CountryOverview
)
