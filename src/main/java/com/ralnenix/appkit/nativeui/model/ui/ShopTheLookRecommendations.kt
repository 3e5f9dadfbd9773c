/*
 * Models a shop-the-look recommendation block that serves as both a product-detail and an
 * add-to-basket-success component, carrying a loading state and a serializable config.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public data class ShopTheLookRecommendations(
    override val state: LoadingComponent.State,
    override val config: Config,
) : ProductDetailComponent,
    AddToBasketSuccessComponent,
    ProductRecommendations {
    /**
     * Serialized as ShopTheLookRecommendations; both titles may be null, and maxEntries defaults
     * to Int.MAX_VALUE, so there is no practical cap.
     */
    @Serializable
    @SerialName("ShopTheLookRecommendations")
    public data class Config(
        override val titleL10n: String? = null,
        override val subtitleL10n: String? = null,
        override val maxEntries: Int = Int.MAX_VALUE,
    ) : ProductRecommendationsConfig

    public companion object
}
