/*
 * Describes a product-detail banner whose state is always Done, with any payload type, next to a
 * serializable Config of selector lists and an optional slot id.
 */
package com.ralnenix.appkit.nativeui.model.ui

import com.ralnenix.appkit.tracking.event.Interaction.ProductDetailSelectPromotion
import com.ralnenix.appkit.tracking.event.View.ProductDetailPromotion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class DynamicYieldBanner(
    override val state: LoadingComponent.State.Done<*>,
    override val config: Config
) : ProductDetailComponent {
    /**
     * Every field has a default, so an empty config object still decodes, giving empty lists and a
     * null slot id.
     */
    @Serializable
    @SerialName("DynamicYieldBanner")
    data class Config(
        val selectorNames: List<String> = emptyList(),
        val selectorGroups: List<String> = emptyList(),
        val slotId: String? = null
    ) : ProductDetailComponentConfig

    data class Content(
        val text: String,
        val infoText: String?,
        val promoCode: String?,
        val trackingEvents: TrackingEvents
    )

    /**
     * Pairs the promotion view event with its matching click event.
     */
    data class TrackingEvents(
        val view: ProductDetailPromotion,
        val click: ProductDetailSelectPromotion
    )
}
