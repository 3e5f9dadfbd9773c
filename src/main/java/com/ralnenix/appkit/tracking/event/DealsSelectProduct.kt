package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Shares container and action with the other deal selections; only the name "Product" tells them
 * apart.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectProduct")
data object DealsSelectProduct : Interaction(
    container = "Deals",
    item = null,
    action = "SelectDeal",
    name = "Product",
)
