package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Same "Navigation" and "ResetTab" arguments; the fourth argument names the "Home" tab.
 */
@Serializable
public data object ResetHomeTab : Interaction(
    "Navigation",
    null,
    "ResetTab",
    "Home",
)
