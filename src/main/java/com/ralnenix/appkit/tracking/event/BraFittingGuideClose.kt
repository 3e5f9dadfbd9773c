package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Scenario is built from currentStep, so currentStep 3 yields "Step 3"; any Int is accepted
 * unchecked.
 */
@Serializable
public data class BraFittingGuideClose(
    public val currentStep: Int,
) : Interaction(
    category = "BraFittingGuide",
    scenario = "Step $currentStep",
    detail = "Close",
    label = null,
)
