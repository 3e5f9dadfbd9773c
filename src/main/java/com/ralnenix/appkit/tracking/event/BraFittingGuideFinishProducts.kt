package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Label "MatchingProducts" differs from the class name, so renaming the class leaves tracking
 * unchanged.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideFinishProducts")
data object BraFittingGuideFinishProducts : Interaction(
    category = "BraFittingGuide",
    detail = "Finish",
    label = "MatchingProducts",
)
