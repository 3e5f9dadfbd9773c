/*
 * Wraps a product's price as the only input of the price component. Equality and hashCode delegate
 * to the price, so equal prices give equal lenses, and the price step builds Done content from
 * every lens.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import com.ralnenix.appkit.nativeui.model.domain.Price;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailScreenCreator$createProductPrice$ProductLens {
    public final Price price;

    public ProductDetailScreenCreator$createProductPrice$ProductLens(Price price) {
        // A null price throws here, so hashCode and toString can use the field directly.
        Intrinsics.checkNotNullParameter("price", price);
        this.price = price;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailScreenCreator$createProductPrice$ProductLens)) {
            return false;
        }
        ProductDetailScreenCreator$createProductPrice$ProductLens lens = (ProductDetailScreenCreator$createProductPrice$ProductLens) other;
        if (!Intrinsics.areEqual(price, lens.price)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return price.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductLens(price=" + price + ")";
    }
}
