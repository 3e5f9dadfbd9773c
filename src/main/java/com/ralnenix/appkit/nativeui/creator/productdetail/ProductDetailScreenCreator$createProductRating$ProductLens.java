/*
 * Holds the product id and its optional rating, the inputs of the rating component. Equality and
 * hashCode cover both fields.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import com.ralnenix.appkit.nativeui.model.domain.Rating;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailScreenCreator$createProductRating$ProductLens {
    public final String id;
    public final Rating rating;

    /**
     * The constructor takes rating before id, the reverse of the field order. Only id is checked;
     * a null rating is allowed and leads the rating step to produce no state.
     */
    public ProductDetailScreenCreator$createProductRating$ProductLens(Rating rating, String id) {
        Intrinsics.checkNotNullParameter("id", id);
        this.id = id;
        this.rating = rating;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailScreenCreator$createProductRating$ProductLens)) {
            return false;
        }
        ProductDetailScreenCreator$createProductRating$ProductLens lens = (ProductDetailScreenCreator$createProductRating$ProductLens) other;
        if (!Intrinsics.areEqual(id, lens.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(rating, lens.rating)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null rating adds 0, e.g. id hash 2 gives 62.
        int result = id.hashCode() * 31;
        Rating rating = this.rating;
        return result + (rating == null ? 0 : rating.hashCode());
    }

    @Override
    public final String toString() {
        return "ProductLens(id=" + id + ", rating=" + rating + ")";
    }
}
