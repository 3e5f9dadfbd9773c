package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * As a data object it is one shared instance, so no scan details are attached.
 */
@Serializable
data object SearchCustomActionButtonCatalogScanner : Interaction(controlType = "Search", controlId = "CatalogScanner")
