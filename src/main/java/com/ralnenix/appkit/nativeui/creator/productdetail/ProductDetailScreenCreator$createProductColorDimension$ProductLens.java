/*
 * Holds the individual dimensions and product id that the colour-dimension component is built
 * from; the id marks which colour link is the selected one. Equality and hashCode cover both
 * fields.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailScreenCreator$createProductColorDimension$ProductLens {
    public final List individualDimensions;
    public final String id;

    public ProductDetailScreenCreator$createProductColorDimension$ProductLens(List individualDimensions, String id) {
        // Both arguments must be non-null, so hashCode calls each field's hashCode without a
        // guard.
        Intrinsics.checkNotNullParameter("individualDimensions", individualDimensions);
        Intrinsics.checkNotNullParameter("id", id);
        this.individualDimensions = individualDimensions;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailScreenCreator$createProductColorDimension$ProductLens)) {
            return false;
        }
        ProductDetailScreenCreator$createProductColorDimension$ProductLens lens = (ProductDetailScreenCreator$createProductColorDimension$ProductLens) other;
        if (!Intrinsics.areEqual(individualDimensions, lens.individualDimensions)) {
            return false;
        }
        if (!Intrinsics.areEqual(id, lens.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For list hash d and id hash i the result is d*31 + i, e.g. 3 and 1 give 94.
        int result = individualDimensions.hashCode() * 31;
        return id.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ProductLens(individualDimensions=" + individualDimensions + ", id=" + id + ")";
    }
}
