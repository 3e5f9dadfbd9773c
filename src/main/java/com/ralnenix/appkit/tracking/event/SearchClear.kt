package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The id is "ClearBar", distinct from the "ClearHistory" id used for deleting history.
 */
@Serializable
data object SearchClear : Interaction(controlType = "Search", controlId = "ClearBar")
