/*
 * Models the deals decoded from JSON as a closed set of four variants, chosen by the value of a
 * "type" field. All variants share a link and optional legal text through the interface, and each
 * adds its own fields.
 */
package com.ralnenix.appkit.deals.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The "type" value picks the subclass by its SerialName: "code", "product", "promo" or "voucher".
 */
@Serializable
@JsonClassDiscriminator("type")
public sealed interface Deal {
    /**
     * Shared by every variant, so callers can read these without checking which kind of deal they
     * hold.
     */
    public val url: String
    public val legalText: Asset.Text?
    public val legalHeader: Asset.Text?

    @Serializable
    @SerialName("code")
    public data class Code(
        public val id: String,
        public val title: Asset.Text,
        override val url: String,
        public val image: Asset.Image,
        public val ctaText: Asset.Text,
        public val additionalInfo: Asset.Text?,
        override val legalText: Asset.Text?,
        override val legalHeader: Asset.Text?,
        public val code: String,
    ) : Deal

    /**
     * Adds price, an optional label and an optional rating to the common deal fields.
     */
    @Serializable
    @SerialName("product")
    public data class Product(
        public val id: String,
        public val title: Asset.Text,
        override val url: String,
        public val image: Asset.Image,
        public val ctaText: Asset.Text,
        public val additionalInfo: Asset.Text?,
        override val legalText: Asset.Text?,
        override val legalHeader: Asset.Text?,
        public val price: Price,
        public val label: String?,
        public val rating: Rating?,
    ) : Deal {
        /**
         * Both counts are plain Ints with no range check here.
         */
        @Serializable
        public data class Rating(
            public val numberOfStars: Int,
            public val numberOfReviews: Int,
        )
    }

    /**
     * Has the same fields as Voucher, so only the "type" value tells the two apart.
     */
    @Serializable
    @SerialName("promo")
    public data class Promo(
        public val id: String,
        public val title: Asset.Text,
        override val url: String,
        public val image: Asset.Image,
        public val ctaText: Asset.Text,
        public val additionalInfo: Asset.Text?,
        override val legalText: Asset.Text?,
        override val legalHeader: Asset.Text?,
    ) : Deal

    @Serializable
    @SerialName("voucher")
    public data class Voucher(
        public val id: String,
        public val title: Asset.Text,
        override val url: String,
        public val image: Asset.Image,
        public val ctaText: Asset.Text,
        public val additionalInfo: Asset.Text?,
        override val legalText: Asset.Text?,
        override val legalHeader: Asset.Text?,
    ) : Deal
}
