/*
 * Pairs a loading state with a serializable config of selector names and groups, and implements
 * the product detail, add-to-basket success and product recommendations component interfaces.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class DynamicYieldRecommendations(
    override val state: LoadingComponent.State,
    override val config: DynamicYieldRecommendations.Config
) : ProductDetailComponent, AddToBasketSuccessComponent, ProductRecommendations {
    @Serializable
    @SerialName("DynamicYieldRecommendations")
    data class Config(
        val selectorNames: List<String> = listOf(),
        val selectorGroups: List<String> = listOf(),

        override val titleL10n: String? = null,
        override val subtitleL10n: String? = null,
        override val maxEntries: Int = Integer.MAX_VALUE
    ) : ProductRecommendationsConfig
}
