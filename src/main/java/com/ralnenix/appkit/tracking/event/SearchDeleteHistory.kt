package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Deleting search history is reported under controlId "ClearHistory", not a "DeleteHistory" value.
 */
@Serializable
data object SearchDeleteHistory : Interaction(controlType = "Search", controlId = "ClearHistory")
