package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A login started from the homepage; it carries no name or item.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.HomeLogin")
data object HomeLogin : Interaction(
    container = "Homepage",
    item = null,
    action = "Login",
    name = null,
)
