package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the stored type key; renaming it breaks decoding of saved events.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectCode")
data object DealsSelectCode : Interaction(
    container = "Deals",
    item = null,
    action = "SelectDeal",
    name = "Code",
)
