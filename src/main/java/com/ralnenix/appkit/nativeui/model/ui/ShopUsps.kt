/*
 * Models a product-detail component as a loading state plus a config that kotlinx.serialization
 * decodes under the name ShopUsps.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class ShopUsps(
    override val state: LoadingComponent.State,
    override val config: Config
) : ProductDetailComponent {
    /**
     * Input that omits paybackPointsIndex decodes to the property default, Int.MAX_VALUE.
     */
    @Serializable
    @SerialName("ShopUsps")
    data class Config (
        val paybackPointsIndex : Int = Int.MAX_VALUE,
    ) : ProductDetailComponentConfig

    data class Content(
        val paybackPoints: Int?
    )
}
