package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName is fixed, so renaming or moving this object keeps its serialized identity.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideFinishStorefinder")
data object BraFittingGuideFinishStorefinder : Interaction(
    category = "BraFittingGuide",
    detail = "Finish",
    label = "Storefinder",
)
