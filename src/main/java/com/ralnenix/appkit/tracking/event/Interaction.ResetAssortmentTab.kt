package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Same "Navigation" and "ResetTab" arguments; the fourth argument names the "Assortment" tab.
 */
@Serializable
public data object ResetAssortmentTab : Interaction(
    "Navigation",
    null,
    "ResetTab",
    "Assortment",
)
