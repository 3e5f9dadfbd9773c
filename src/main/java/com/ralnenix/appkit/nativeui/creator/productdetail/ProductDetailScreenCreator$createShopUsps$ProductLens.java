package com.ralnenix.appkit.nativeui.creator.productdetail;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lens holding only payback points, which may be null.
 */
public final class ProductDetailScreenCreator$createShopUsps$ProductLens {
    public final Integer paybackPoints;

    // the Kotlin code that builds this lens reads its properties through getters
    public final Integer getPaybackPoints() { return paybackPoints; }

    public ProductDetailScreenCreator$createShopUsps$ProductLens(Integer paybackPoints) {
        this.paybackPoints = paybackPoints;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailScreenCreator$createShopUsps$ProductLens)) {
            return false;
        }
        ProductDetailScreenCreator$createShopUsps$ProductLens lens = (ProductDetailScreenCreator$createShopUsps$ProductLens) other;
        if (!Intrinsics.areEqual(paybackPoints, lens.paybackPoints)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer paybackPoints = this.paybackPoints;
        // A null value hashes to 0 and equals only another null.
        if (paybackPoints == null) {
            return 0;
        }
        return paybackPoints.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductLens(paybackPoints=" + paybackPoints + ")";
    }
}
