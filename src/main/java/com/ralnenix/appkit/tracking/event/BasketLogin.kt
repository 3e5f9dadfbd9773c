package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Grouped under the "Cart" category although the action itself is a login.
 */
@Serializable
public data object BasketLogin : Interaction(
    category = "Cart",
    scenario = null,
    detail = "Login",
    label = null,
)
