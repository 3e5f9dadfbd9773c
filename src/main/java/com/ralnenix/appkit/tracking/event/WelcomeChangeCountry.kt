package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Welcome events use controlType "Onboarding"; controlId "CountryChange" separates this one from
 * the others.
 */
@Serializable
data object WelcomeChangeCountry : Interaction(controlType = "Onboarding", controlId = "CountryChange")
