package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Skipping is reported with controlId "SkipToShop", not a plain "Skip" value.
 */
@Serializable
data object WelcomeSkip : Interaction(controlType = "Onboarding", controlId = "SkipToShop")
