package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Same "Onboarding" controlType as the other Welcome events; controlId "Login" tells it apart.
 */
@Serializable
data object WelcomeLogin : Interaction(controlType = "Onboarding", controlId = "Login")
