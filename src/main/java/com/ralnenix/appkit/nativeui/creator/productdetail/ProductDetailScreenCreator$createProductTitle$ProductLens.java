package com.ralnenix.appkit.nativeui.creator.productdetail;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lens holding only the title, so the title component re-emits only on a title change.
 */
public final class ProductDetailScreenCreator$createProductTitle$ProductLens {
    public final String title;

    // the Kotlin code that builds this lens reads its properties through getters
    public final String getTitle() { return title; }

    public ProductDetailScreenCreator$createProductTitle$ProductLens(String title) {
        Intrinsics.checkNotNullParameter("title", title);
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailScreenCreator$createProductTitle$ProductLens)) {
            return false;
        }
        ProductDetailScreenCreator$createProductTitle$ProductLens lens = (ProductDetailScreenCreator$createProductTitle$ProductLens) other;
        if (!Intrinsics.areEqual(title, lens.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return title.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductLens(title=" + title + ")";
    }
}
