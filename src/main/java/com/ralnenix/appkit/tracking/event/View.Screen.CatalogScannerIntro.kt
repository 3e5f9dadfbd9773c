package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Screen introducing the catalog scanner feature.
 */
@Serializable
data object CatalogScannerIntro : View.Screen(
    pageType = PageType.CatalogScanner,
    pageTitle = "Intro"
)
