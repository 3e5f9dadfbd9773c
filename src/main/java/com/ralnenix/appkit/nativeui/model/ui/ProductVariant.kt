package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

/**
 * The single variant of a product that offers no choice, shown as a fixed dimension value.
 */
data class ProductVariant(
    override val state: LoadingComponent.State,
) : ProductDetailComponent {
    override val config: ProductDetailComponentConfig = Config

    @Serializable
    data object Config : ProductDetailComponentConfig

    data class Content(
        val dimensionName: String,
        val variant: ProductDimensions.ProductDimension.VariantLink,
    )
}
