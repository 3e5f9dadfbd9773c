package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Label is null since a back navigation has no target name to report.
 */
@Serializable
public data object Back : Interaction(
    category = "Navigation",
    scenario = null,
    detail = "Back",
    label = null,
)
