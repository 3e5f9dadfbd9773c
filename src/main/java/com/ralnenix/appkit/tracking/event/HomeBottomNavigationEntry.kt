package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Container "Navigation" and action "SelectTab", with the tab name "Home".
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.HomeBottomNavigationEntry")
data object HomeBottomNavigationEntry : Interaction(
    container = "Navigation",
    item = null,
    action = "SelectTab",
    name = "Home",
)
