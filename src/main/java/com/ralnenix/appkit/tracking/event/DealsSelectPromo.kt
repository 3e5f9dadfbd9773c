package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The tracked name is "Promotion", not "Promo"; reports match on that value, not the object name.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectPromo")
data object DealsSelectPromo : Interaction(
    container = "Deals",
    item = null,
    action = "SelectDeal",
    name = "Promotion",
)
