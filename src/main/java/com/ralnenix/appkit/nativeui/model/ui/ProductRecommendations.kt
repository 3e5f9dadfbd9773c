/*
 * Declares a recommendations component as an interface extending LoadingComponent, with nested
 * types for each recommended product and for the loaded content. RecommendedProduct writes
 * equality over all eight fields by hand, while Content is a data class whose equals, hashCode,
 * copy and toString are generated from its four constructor properties.
 */
package com.ralnenix.appkit.nativeui.model.ui

import com.ralnenix.appkit.nativeui.model.domain.Image
import com.ralnenix.appkit.nativeui.model.domain.Price

public interface ProductRecommendations : LoadingComponent {
    public class RecommendedProduct(
        public val productId: String,
        public val secondaryId: String?,
        public val brandName: String?,
        public val title: String,
        public val price: Price?,
        public val image: Image,
        public val isWishlisted: Boolean,
        public val productIdForWishlisting: String
    ) {
        /**
         * Compares fields in declaration order; nullable fields use ==, so two nulls count as
         * equal.
         */
        public override fun equals(other: Any?): Boolean =
            if (this === other) true
            else if (other !is RecommendedProduct) false
            else if (productId != other.productId) false
            else if (secondaryId != other.secondaryId) false
            else if (brandName != other.brandName) false
            else if (title != other.title) false
            else if (price != other.price) false
            else if (image != other.image) false
            else if (isWishlisted != other.isWishlisted) false
            else if (productIdForWishlisting != other.productIdForWishlisting) false
            else true

        public override fun hashCode(): Int {
            var result = productId.hashCode()
            // A null secondaryId, brandName or price adds 0 to the hash, which stays consistent
            // with equals treating two nulls as equal.
            result = 31 * result + (secondaryId?.hashCode() ?: 0)
            result = 31 * result + (brandName?.hashCode() ?: 0)
            result = 31 * result + title.hashCode()
            result = 31 * result + (price?.hashCode() ?: 0)
            result = 31 * result + image.hashCode()
            // Toggling isWishlisted changes both the hash and equality, so an updated product no
            // longer matches its earlier copy in sets or maps.
            result = 31 * result + isWishlisted.hashCode()
            result = 31 * result + productIdForWishlisting.hashCode()
            return result
        }

        public override fun toString(): String =
            "RecommendedProduct(" +
                    "productId=$productId, " +
                    "secondaryId=$secondaryId, " +
                    "brandName=$brandName, " +
                    "title=$title, " +
                    "price=$price, " +
                    "image=$image, " +
                    "isWishlisted=$isWishlisted, " +
                    "productIdForWishlisting=$productIdForWishlisting" +
                    ")"
    }

    /**
     * image and title default to null, but products and trackingId must always be passed; list
     * equality calls RecommendedProduct.equals element by element, so Content equality rests on
     * that hand-written method.
     */
    public data class Content(
        public val products: List<RecommendedProduct>,
        public val image: Image? = null,
        public val trackingId: String,
        public val title: String? = null
    )
}
