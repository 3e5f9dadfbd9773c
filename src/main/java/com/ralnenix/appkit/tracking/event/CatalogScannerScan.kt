package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Carries no scan result, so every scan produces an identical event.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.CatalogScannerScan")
data object CatalogScannerScan : Interaction(
    category = "CatalogScanner",
    detail = "Scan",
)
