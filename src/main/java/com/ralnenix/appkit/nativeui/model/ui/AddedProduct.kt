package com.ralnenix.appkit.nativeui.model.ui

import com.ralnenix.appkit.nativeui.model.domain.Image
import com.ralnenix.appkit.nativeui.model.domain.Price
import kotlinx.serialization.Serializable

/**
 * Component displayed in the 'product added to the basket'-overlay
 * on the product details screen.
 */
public data class AddedProduct(override val state: LoadingComponent.State) : AddToBasketSuccessComponent {

    /**
     * This singleton is one of those sealed implementations, so the serialized form names it
     * through a type discriminator.
     */
    @Serializable
    public data object Config : AddToBasketSuccessComponentConfig

    public data class Content(
        val productId: String,
        val brandName: String?,
        val title: String,
        val selectedDimensionValues: List<SelectedDimensionValue>,
        val price: Price,
        val image: Image,
    ) {
        /**
         * Represents a selected dimension of a specific product decided by the customer.
         *
         * @property dimensionName Name of the dimensions to identify it on UI. Eg. "Farbe".
         * @property value Selected specific value of that dimensions. Eg. "Grau".
         */
        public data class SelectedDimensionValue(val dimensionName: String, val value: String)
    }
}
