/*
 * Describes the product header as a loading state with one fixed, serializable config and content
 * holding the title, an optional brand, an optional sharing link and wishlist fields.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class ProductHeader(
    override val state: LoadingComponent.State
) : ProductDetailComponent {

    /**
     * The SerialName gives the type name used when this object is serialized as a
     * ProductDetailComponentConfig.
     */
    @Serializable
    @SerialName("ProductHeader")
    data object Config : ProductDetailComponentConfig

    data class Content(
        val title: String,
        val brandName: String?,
        val sharingData: SharingData?,
        val isWishlisted: Boolean,
        val productIdForWishlisting: String,
        val productId: String,
    )

    data class SharingData(
        val url: String,
    )

    override val config: ProductDetailComponentConfig = Config
}
