/*
 * Holds the three product values the add-to-basket button is derived from: id, individual
 * dimensions and availability. Equality and hashCode use all three, so lenses taken from two
 * products compare equal exactly when these values match.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import com.ralnenix.appkit.nativeui.model.domain.Availability;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailScreenCreator$createAddToBasketButton$ProductLens {
    public final String id;
    public final List individualDimensions;
    public final Availability availability;

    public ProductDetailScreenCreator$createAddToBasketButton$ProductLens(String id, List individualDimensions,
            Availability availability) {
        // All three arguments are checked for null before any field is set, so the final fields
        // are never null and hashCode calls their hashCode directly.
        Intrinsics.checkNotNullParameter("id", id);
        Intrinsics.checkNotNullParameter("individualDimensions", individualDimensions);
        Intrinsics.checkNotNullParameter("availability", availability);
        this.id = id;
        this.individualDimensions = individualDimensions;
        this.availability = availability;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailScreenCreator$createAddToBasketButton$ProductLens)) {
            return false;
        }
        ProductDetailScreenCreator$createAddToBasketButton$ProductLens lens = (ProductDetailScreenCreator$createAddToBasketButton$ProductLens) other;
        if (!Intrinsics.areEqual(id, lens.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(individualDimensions, lens.individualDimensions)) {
            return false;
        }
        if (!Intrinsics.areEqual(availability, lens.availability)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31: for hashes a, b and c the
        // result is (a*31 + b)*31 + c, e.g. 1, 2 and 3 give 1026.
        int result = (id.hashCode() * 31 + individualDimensions.hashCode()) * 31;
        return availability.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ProductLens(id=" + id + ", individualDimensions=" + individualDimensions + ", availability="
                + availability + ")";
    }
}
