/*
 * Pairs a product's sku with the e-commerce item built from it, which together form the input of
 * the dynamic yield banner. Equality and hashCode cover both fields, so an equal sku and item give
 * equal lenses.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import com.ralnenix.appkit.tracking.event.ECommerceItem;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailScreenCreator$createDynamicYieldBanner$ProductLens {
    public final String sku;
    public final ECommerceItem eCommerceItem;

    public ProductDetailScreenCreator$createDynamicYieldBanner$ProductLens(String sku, ECommerceItem eCommerceItem) {
        // Both arguments must be non-null, so the final fields need no null handling in hashCode
        // or toString.
        Intrinsics.checkNotNullParameter("sku", sku);
        Intrinsics.checkNotNullParameter("eCommerceItem", eCommerceItem);
        this.sku = sku;
        this.eCommerceItem = eCommerceItem;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailScreenCreator$createDynamicYieldBanner$ProductLens)) {
            return false;
        }
        ProductDetailScreenCreator$createDynamicYieldBanner$ProductLens lens = (ProductDetailScreenCreator$createDynamicYieldBanner$ProductLens) other;
        if (!Intrinsics.areEqual(sku, lens.sku)) {
            return false;
        }
        if (!Intrinsics.areEqual(eCommerceItem, lens.eCommerceItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For sku hash s and item hash e the result is s*31 + e, e.g. 2 and 5 give 67.
        int result = sku.hashCode() * 31;
        return eCommerceItem.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ProductLens(sku=" + sku + ", eCommerceItem=" + eCommerceItem + ")";
    }
}
