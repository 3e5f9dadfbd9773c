/*
 * Holds the individual dimensions and voucher spec that decide the single-colour label. Equality
 * and hashCode cover both fields, and a null voucher spec counts as a value of its own.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import com.ralnenix.appkit.nativeui.model.domain.VoucherSpec;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailScreenCreator$createProductColor$ProductLens {
    public final List individualDimensions;
    public final VoucherSpec voucherSpec;

    public ProductDetailScreenCreator$createProductColor$ProductLens(List individualDimensions, VoucherSpec voucherSpec) {
        // Only the dimension list is checked. voucherSpec may be null, and only with a null
        // voucherSpec can the colour step produce a label.
        Intrinsics.checkNotNullParameter("individualDimensions", individualDimensions);
        this.individualDimensions = individualDimensions;
        this.voucherSpec = voucherSpec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailScreenCreator$createProductColor$ProductLens)) {
            return false;
        }
        ProductDetailScreenCreator$createProductColor$ProductLens lens = (ProductDetailScreenCreator$createProductColor$ProductLens) other;
        if (!Intrinsics.areEqual(individualDimensions, lens.individualDimensions)) {
            return false;
        }
        if (!Intrinsics.areEqual(voucherSpec, lens.voucherSpec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null voucherSpec adds 0, e.g. a dimension-list hash of 4 gives 124.
        int result = individualDimensions.hashCode() * 31;
        VoucherSpec voucherSpec = this.voucherSpec;
        return result + (voucherSpec == null ? 0 : voucherSpec.hashCode());
    }

    @Override
    public final String toString() {
        return "ProductLens(individualDimensions=" + individualDimensions + ", voucherSpec=" + voucherSpec + ")";
    }
}
