/*
 * Holds the product id and fused dimensions from which the variant component is derived; equality
 * and hashCode cover both fields. The variant is shown only when the list has exactly one
 * dimension with a single variant.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailScreenCreator$createProductVariant$ProductLens {
    public final String id;
    public final List fusedDimensions;

    public ProductDetailScreenCreator$createProductVariant$ProductLens(String id, List fusedDimensions) {
        // Both arguments are required, so hashCode needs no null guard.
        Intrinsics.checkNotNullParameter("id", id);
        Intrinsics.checkNotNullParameter("fusedDimensions", fusedDimensions);
        this.id = id;
        this.fusedDimensions = fusedDimensions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailScreenCreator$createProductVariant$ProductLens)) {
            return false;
        }
        ProductDetailScreenCreator$createProductVariant$ProductLens lens = (ProductDetailScreenCreator$createProductVariant$ProductLens) other;
        if (!Intrinsics.areEqual(id, lens.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(fusedDimensions, lens.fusedDimensions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For id hash i and list hash f the result is i*31 + f, e.g. 2 and 3 give 65.
        int result = id.hashCode() * 31;
        return fusedDimensions.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ProductLens(id=" + id + ", fusedDimensions=" + fusedDimensions + ")";
    }
}
