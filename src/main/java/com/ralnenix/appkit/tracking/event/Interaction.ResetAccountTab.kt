package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Reset events leave the second argument null and put the tab name fourth.
 */
@Serializable
public data object ResetAccountTab : Interaction(
    "Navigation",
    null,
    "ResetTab",
    "Account",
)
