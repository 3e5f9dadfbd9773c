package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
data class AddItemToWishlist(
    public val item: ECommerceItem,
    public val additionalParameters: Map<String, CustomParameter> = emptyMap(),
) : OGEvent {
    override fun describe(): Map<String, Any?> {
        // Map plus is right-biased, so an additional parameter keyed "item" or matching a base key
        // overrides earlier entries.
        return super.describe() + mapOf(
            "item" to item
        ) + additionalParameters.mapValues { it.value.value }
    }
}
