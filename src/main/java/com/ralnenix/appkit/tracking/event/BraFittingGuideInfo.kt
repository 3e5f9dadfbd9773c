package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Mirrors BraFittingGuideContinue's step scenario; only detail "Info" separates the two for the
 * same step.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideInfo")
data class BraFittingGuideInfo(val currentStep: Int) :
    Interaction(
        category = "BraFittingGuide",
        scenario = "Step $currentStep",
        detail = "Info",
    )
