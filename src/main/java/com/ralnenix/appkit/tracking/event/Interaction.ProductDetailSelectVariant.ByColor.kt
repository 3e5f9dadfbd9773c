package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * User selects a product color variant from the product detail page.
 */
@Serializable
data class ByColor(
    override val item: ECommerceItem
) : ProductDetailSelectVariant() {
    /**
     * This fixed list ID marks every color selection, whatever the item; the secondary constructor
     * passes colorName first and itemId second to ECommerceItem.
     */
    override val listId: String = "colors"

    /**
     * Constructor for positional arguments.
     * @param itemId the item ID of the user selected product variant.
     * @param colorName the color name of the user selected product variant.
     */
    constructor(itemId: String, colorName: String?) : this(ECommerceItem(colorName, itemId))
}
