package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Same "Navigation" and "ResetTab" arguments; the fourth argument names the "Cart" tab.
 */
@Serializable
public data object ResetCartTab : Interaction(
    "Navigation",
    null,
    "ResetTab",
    "Cart",
)
