/*
 * Describes the product image gallery as a loading state paired with one fixed, serializable
 * config and a content shape for images, flags and wishlist status.
 */
package com.ralnenix.appkit.nativeui.model.ui

import com.ralnenix.appkit.nativeui.model.domain.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class ProductGallery(
    override val state: LoadingComponent.State
) : ProductDetailComponent {

    @Serializable
    @SerialName("ProductGallery")
    data object Config : ProductDetailComponentConfig

    data class Content(
        val images: List<Image>,
        val flags: List<String>,
        val isWishlisted: Boolean,
        val productIdForWishlisting: String,
    )

    /**
     * Every instance returns the same Config object, whatever its state.
     */
    override val config: ProductDetailComponentConfig = Config
}
