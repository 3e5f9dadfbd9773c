/*
 * Models a product detail component that shows a product's dimensions, carrying a loading state
 * and a serializable config. Its content takes one of three shapes that share wishlist and
 * size-advisor fields: named groups of dimensions, a single flat dimension, or a voucher dimension
 * with a custom name. Each dimension lists variant links with availability, price and a selected
 * flag.
 */
package com.ralnenix.appkit.nativeui.model.ui

import com.ralnenix.appkit.nativeui.model.domain.Availability
import com.ralnenix.appkit.nativeui.model.domain.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class ProductDimensions(
    override val state: LoadingComponent.State,
    override val config: Config,
) : ProductDetailComponent {

    /**
     * Fields common to every content shape, so callers can read wishlist and size-advisor data
     * without knowing which shape they hold.
     */
    interface Content {
        val productIdForWishlisting: String
        val sizeAdvisorUrl: String?
        val isWishlisted: Boolean
    }

    data class NestedDimensions(
        val name: String,
        val entries: List<Entry>,
        override val isWishlisted: Boolean,
        override val productIdForWishlisting: String,
        override val sizeAdvisorUrl: String?,
    ) : Content {
        data class Entry(
            val name: String,
            val dimension: ProductDimension,
        )
    }

    data class FlatDimension(
        val dimension: ProductDimension,
        override val isWishlisted: Boolean,
        override val productIdForWishlisting: String,
        override val sizeAdvisorUrl: String?,
    ) : Content

    data class VoucherDimension(
        val dimension: ProductDimension,
        val customName: CustomName,
        override val isWishlisted: Boolean,
        override val productIdForWishlisting: String,
        override val sizeAdvisorUrl: String?,
    ) : Content {
        /**
         * The cap on custom name length defaults to 29 when none is given.
         */
        data class CustomName(val maxLength: Int = 29)
    }

    data class ProductDimension(
        val name: String,
        val variants: List<VariantLink>,
    ) {
        data class VariantLink(
            val name: String,
            val productId: String,
            val availability: Availability,
            val price: Price,
            val isSelected: Boolean,
        )
    }

    /**
     * Serialized under the name ProductDimensions; input may omit longTitleStyle, which then
     * defaults to null.
     */
    @Serializable
    @SerialName("ProductDimensions")
    data class Config(
        val style: Style,
        val longTitleStyle: LongTitleStyle? = null,
    ) : ProductDetailComponentConfig {

        enum class Style {
            FLAT,
            FLATCHIPS,
            NESTED,
            CATEGORIZED
        }

        /**
         * Pairs a character limit with a second Style value.
         */
        @Serializable
        data class LongTitleStyle(
            val characterLimit: Int,
            val style: Style,
        )
    }
}
