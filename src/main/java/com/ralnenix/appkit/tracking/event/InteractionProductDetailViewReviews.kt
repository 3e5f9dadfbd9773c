package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Carries no scenario or dimension, so every review view is tracked with identical values.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.ProductDetailViewReviews")
data object ProductDetailViewReviews: Interaction(
    interactionCategory = "ProductDetail",
    interactionScenario = null,
    interactionAction = "ViewReviews",
    interactionDimension = null
)
