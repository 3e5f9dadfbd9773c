package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

//StoreLocator
@Serializable
data object StoreLocatorSelectStore : Interaction(controlType = "StoreLocator", controlId = "SelectStore")
