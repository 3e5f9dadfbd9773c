package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Scenario embeds the step number unchanged, so currentStep 2 yields "Step 2"; no range is
 * enforced.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideContinue")
data class BraFittingGuideContinue(val currentStep: Int) :
    Interaction(
        category = "BraFittingGuide",
        scenario = "Step $currentStep",
        detail = "Continue",
    )
