/*
 * Models a price component for product details, holding a loading state and a config whose only
 * setting is an optional conditions URL.
 */
package com.ralnenix.appkit.nativeui.model.ui

import com.ralnenix.appkit.nativeui.model.domain.Price
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent.State
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class ProductPrice(
    override val state: State,
    override val config: Config,
) : ProductDetailComponent {
    @Serializable
    @SerialName("ProductPrice")
    data class Config(
        val conditionsUrl: String?,
    ) : ProductDetailComponentConfig

    data class Content(
        val price: Price,
    )
}
