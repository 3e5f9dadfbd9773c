/*
 * Holds the product id and its reviews for the reviews component. Equality and hashCode cover both
 * fields.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import com.ralnenix.appkit.nativeui.model.domain.Reviews;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailScreenCreator$createProductReviews$ProductLens {
    public final String id;
    public final Reviews reviews;

    public ProductDetailScreenCreator$createProductReviews$ProductLens(String id, Reviews reviews) {
        // Both arguments must be non-null. A product without reviews reaches here as an empty
        // Reviews with no rating, so the component shows its empty content rather than nothing.
        Intrinsics.checkNotNullParameter("id", id);
        Intrinsics.checkNotNullParameter("reviews", reviews);
        this.id = id;
        this.reviews = reviews;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailScreenCreator$createProductReviews$ProductLens)) {
            return false;
        }
        ProductDetailScreenCreator$createProductReviews$ProductLens lens = (ProductDetailScreenCreator$createProductReviews$ProductLens) other;
        if (!Intrinsics.areEqual(id, lens.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(reviews, lens.reviews)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For id hash i and reviews hash r the result is i*31 + r, e.g. 1 and 1 give 32.
        int result = id.hashCode() * 31;
        return reviews.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ProductLens(id=" + id + ", reviews=" + reviews + ")";
    }
}
