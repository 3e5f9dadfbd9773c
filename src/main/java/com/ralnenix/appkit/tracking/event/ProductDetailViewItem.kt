package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized type tag stable across class renames.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.ProductDetailViewItem")
class ProductDetailViewItem(public val item: ECommerceItem, public val additionalParameters: Map<String, CustomParameter> = emptyMap()) : View() {

    /**
     * Custom parameter values are merged after the item entry, so a parameter keyed "item"
     * overwrites it.
     */
    override fun describe(): Map<String, Any?> = super.describe() + mapOf("item" to item) + additionalParameters.mapValues { (_, value) -> value.value }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailViewItem) return false

        if (item != other.item) return false
        if (additionalParameters != other.additionalParameters) return false

        return true
    }

    /**
     * Uses exactly the two properties equals compares, so equal views hash alike.
     */
    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + additionalParameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductDetailViewItem(" +
            "item=$item, " +
            "additionalParameters=$additionalParameters" +
            ")"
    }
}
