package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Screen where the user can scan a catalog.
 */
@Serializable
data object CatalogScannerScan : View.Screen(
    pageType = PageType.CatalogScanner,
    pageTitle = "Scan"
)
