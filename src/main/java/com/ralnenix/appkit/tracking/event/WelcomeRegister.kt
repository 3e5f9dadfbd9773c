package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * controlId "Register" under "Onboarding"; kept distinct from WelcomeLogin only by this id.
 */
@Serializable
data object WelcomeRegister : Interaction(controlType = "Onboarding", controlId = "Register")
