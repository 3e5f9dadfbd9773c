package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Logged under the general "Navigation" category rather than a feature category, with the tab as
 * label.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.CartBottomNavigationEntry")
data object CartBottomNavigationEntry : Interaction(
    category = "Navigation",
    detail = "SelectTab",
    label = "Cart",
)
