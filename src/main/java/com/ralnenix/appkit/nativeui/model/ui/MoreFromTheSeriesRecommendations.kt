/*
 * Models the more-from-the-series recommendations component of a product detail view, pairing a
 * covariant loading state with a serializable Config.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class MoreFromTheSeriesRecommendations<out LinkType : LoadingComponent.State>(
  override val state: LinkType,
  override val config: Config,
) : ProductDetailComponent,
  AddToBasketSuccessComponent,
  ProductRecommendations {

  /**
   * Serialized under the fixed name MoreFromTheSeriesRecommendations. Both titles default to null
   * and maxEntries defaults to Int.MAX_VALUE.
   */
  @Serializable
  @SerialName("MoreFromTheSeriesRecommendations")
  data class Config(
    override val titleL10n: String? = null,
    override val subtitleL10n: String? = null,
    override val maxEntries: Int = Int.MAX_VALUE,
  ) : ProductRecommendationsConfig

  companion object
}
