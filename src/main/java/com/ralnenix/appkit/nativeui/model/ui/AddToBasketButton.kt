package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

/**
 * Button component on the product details screen
 * that is used to add a specific product to the customer's basket.
 * Depending on the availability of the product,
 * it allows the customer to be notified instead.
 */
public data class AddToBasketButton(override val state: LoadingComponent.State) : ProductDetailComponent {

    /**
     * Config is declared in the class body, not the constructor, so data-class equals, hashCode
     * and copy look only at state, and every instance shares the same singleton Config.
     */
    override val config: ProductDetailComponentConfig = Config

    /**
     * As a data object, Config has exactly one instance, so configs can be compared with == and
     * carry no per-product data.
     */
    @Serializable
    public data object Config : ProductDetailComponentConfig

    /**
     * Content depends on product availability.
     */
    public sealed interface Content {

        /**
         * Add the customer's product to their basket.
         *
         * @property productId of the product to add.
         */
        public data class AddToBasket(val productId: String) : Content

        /**
         * Notify the user once the out-of-stock product comes back in stock.
         */
        public data class NotifyMe(val url: String) : Content
    }
}
