package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * View a recommendation in a product detail.
 * @param eventScenario Scenario where the recommendation occurred.
 * @param recommendationsId ID of the recommendations.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.ProductDetailViewRecommendation")
data class ProductDetailViewRecommendation(
    val eventScenario: Scenario,
    val recommendationsId: String,
) : Interaction(
    interactionCategory = "ProductDetail",
    interactionScenario = eventScenario.name,
    interactionAction = "ViewRecommendation",
    interactionDimension = recommendationsId.replace(" ", "_")
) {
    /**
     * Only the constant name is sent, as the interaction scenario, so renaming a constant changes
     * the tracked value.
     */
    @Serializable
    public enum class Scenario {
        /**
         * These names are sent verbatim; keep them stable across releases.
         */
        ProductDetail,
        TrackingProductDetail,
        DatafeedEntry,
    }
}
