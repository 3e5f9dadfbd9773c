/*
 * Holds the gallery's inputs: images, flags, product id, and whether the loading state must be
 * kept. Equality and hashCode cover all four fields, so the forced-loading flag alone can tell two
 * lenses apart.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailScreenCreator$createProductGallery$ProductLens {
    public final List images;
    public final List flags;
    public final String id;
    /**
     * True only for an optimistic product reached through a colour selection. The gallery then
     * skips the wishlist and stays in its loading state.
     */
    public final boolean forceLoadingState;

    public ProductDetailScreenCreator$createProductGallery$ProductLens(String id, List images, List flags,
            boolean forceLoadingState) {
        Intrinsics.checkNotNullParameter("images", images);
        Intrinsics.checkNotNullParameter("flags", flags);
        Intrinsics.checkNotNullParameter("id", id);
        this.images = images;
        this.flags = flags;
        this.id = id;
        this.forceLoadingState = forceLoadingState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailScreenCreator$createProductGallery$ProductLens)) {
            return false;
        }
        ProductDetailScreenCreator$createProductGallery$ProductLens lens = (ProductDetailScreenCreator$createProductGallery$ProductLens) other;
        if (!Intrinsics.areEqual(images, lens.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(flags, lens.flags)) {
            return false;
        }
        if (!Intrinsics.areEqual(id, lens.id)) {
            return false;
        }
        return forceLoadingState == lens.forceLoadingState;
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with multiplier 31. With hashes 1, 2, 3 and false,
        // whose Boolean hash is 1237, the result is 31806 + 1237 = 33043.
        int result = (images.hashCode() * 31 + flags.hashCode()) * 31;
        result = (result + id.hashCode()) * 31;
        return Boolean.hashCode(forceLoadingState) + result;
    }

    @Override
    public final String toString() {
        return "ProductLens(images=" + images + ", flags=" + flags + ", id=" + id + ", forceLoadingState="
                + forceLoadingState + ")";
    }
}
