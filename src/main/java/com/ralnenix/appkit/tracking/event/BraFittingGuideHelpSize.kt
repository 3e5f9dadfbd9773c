package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No scenario or label is passed here, so those fields keep Interaction's defaults.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideHelpSize")
data object BraFittingGuideHelpSize : Interaction(
    category = "BraFittingGuide",
    detail = "SizeHelp",
)
