package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The dimension name is passed through unchanged, unlike the recommendation event, which replaces
 * spaces with underscores.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.ProductDetailViewVariants")
data class ProductDetailViewVariants(
    val dimensionName: String
) : Interaction(
    interactionCategory = "ProductDetail",
    interactionScenario = null,
    interactionAction = "ViewVariants",
    interactionDimension = dimensionName
)
