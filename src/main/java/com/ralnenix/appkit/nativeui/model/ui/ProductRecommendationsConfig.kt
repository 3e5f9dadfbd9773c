/*
 * Recommendations config usable on detail and add-to-basket-success screens.
 */
package com.ralnenix.appkit.nativeui.model.ui

interface ProductRecommendationsConfig : ProductDetailComponentConfig, AddToBasketSuccessComponentConfig {
    val maxEntries: Int

    val subtitleL10n: String?

    val titleL10n: String?
}
