package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Shares controlType "Search" with the other search controls; controlId "Cancel" tells it apart.
 */
@Serializable
data object SearchCancel : Interaction(controlType = "Search", controlId = "Cancel")
