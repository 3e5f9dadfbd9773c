package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the detail value separates this from CatalogScannerScan within the same category.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.CatalogScannerOrderCatalog")
data object CatalogScannerOrderCatalog : Interaction(
    category = "CatalogScanner",
    detail = "OrderCatalog",
)
