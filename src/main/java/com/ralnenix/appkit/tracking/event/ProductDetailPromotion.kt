package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed, so renaming or moving the class does not change the type tag in
 * serialized output.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.ProductDetailPromotion")
class ProductDetailPromotion(
    public val item: ECommerceItem,
    public val creativeName: String? = null,
    public val creativeSlot: String? = null,
    public val promotionId: String? = null,
    public val promotionName: String? = null,
    public val additionalParameters: Map<String, CustomParameter> = emptyMap()
) : View() {

    // Creates a promotion without a creative name.
    public constructor(
        item: ECommerceItem,
        creativeSlot: String?,
        promotionId: String?,
        promotionName: String?,
        additionalParameters: Map<String, CustomParameter>
    ) : this(item, null, creativeSlot, promotionId, promotionName, additionalParameters)

    /**
     * Only item and the values of additionalParameters are added; creativeName, creativeSlot,
     * promotionId and promotionName are left out of the description. Entries are merged left to
     * right, so a custom parameter keyed "item" replaces the item entry.
     */
    override fun describe(): Map<String, Any?> = super.describe() + mapOf("item" to item) + additionalParameters.mapValues { (_, value) -> value.value }

    /**
     * Equality is by value over all six properties; for additionalParameters it also depends on
     * how CustomParameter defines equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailPromotion) return false

        if (item != other.item) return false
        if (creativeName != other.creativeName) return false
        if (creativeSlot != other.creativeSlot) return false
        if (promotionId != other.promotionId) return false
        if (promotionName != other.promotionName) return false
        if (additionalParameters != other.additionalParameters) return false

        return true
    }

    /**
     * Hashes the same six properties that equals compares, so equal promotions get equal hashes. A
     * null field counts as 0.
     */
    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + (creativeName?.hashCode() ?: 0)
        result = 31 * result + (creativeSlot?.hashCode() ?: 0)
        result = 31 * result + (promotionId?.hashCode() ?: 0)
        result = 31 * result + (promotionName?.hashCode() ?: 0)
        result = 31 * result + additionalParameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductDetailPromotion(" +
            "item=$item, " +
            "creativeName=$creativeName, " +
            "creativeSlot=$creativeSlot, " +
            "promotionId=$promotionId, " +
            "promotionName=$promotionName, " +
            "additionalParameters=$additionalParameters" +
            ")"
    }
}
