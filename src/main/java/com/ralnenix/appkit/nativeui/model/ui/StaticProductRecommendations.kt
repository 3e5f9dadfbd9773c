/*
 * Models a recommendations component whose products come from a fixed id list in its config,
 * paired with a loading state, and usable in product-detail and add-to-basket-success contexts.
 * The config is serialized under the name "StaticProductRecommendations", which is the tag that
 * selects this config type.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class StaticProductRecommendations(
    override val state: LoadingComponent.State,
    override val config: Config,
) : ProductDetailComponent, AddToBasketSuccessComponent, ProductRecommendations {
    @Serializable
    @SerialName("StaticProductRecommendations")
    data class Config(
        val productIds: List<String> = staticIds,
        override val titleL10n: String? = null,
        override val subtitleL10n: String? = null,
        override val maxEntries: Int = Int.MAX_VALUE,
    ) : ProductRecommendationsConfig {
        companion object {
            // Product ids used when the config does not provide its own
            private val staticIds = listOf(
                "1612365037",
                "1507200093",
                "100728091",
                "1611639625",
                "100737681",
                "1612362022",
                "105905042",
                "1611648614",
                "993325866",
                "1341318429",
                "1219166285",
            )
        }
    }

    companion object
}
