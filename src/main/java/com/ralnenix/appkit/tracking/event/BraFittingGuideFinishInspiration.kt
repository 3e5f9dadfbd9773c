package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Shares category and detail with the other Finish events; only the label tells them apart.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideFinishInspiration")
data object BraFittingGuideFinishInspiration : Interaction(
    category = "BraFittingGuide",
    detail = "Finish",
    label = "Inspiration",
)
