package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

/**
 * Product title component of the product detail screen.
 */
data class ProductTitle(
    override val state: LoadingComponent.State,
) : ProductDetailComponent {
    override val config: ProductDetailComponentConfig = Config

    @Serializable
    data object Config : ProductDetailComponentConfig

    data class Content(val title: String)
}
