/*
 * Holds the product information together with the optional brand and voucher spec that the
 * information component is built from. Equality and hashCode cover all three fields, and a null
 * brand or voucher spec counts as a value.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import com.ralnenix.appkit.nativeui.model.domain.Brand;
import com.ralnenix.appkit.nativeui.model.domain.Information;
import com.ralnenix.appkit.nativeui.model.domain.VoucherSpec;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailScreenCreator$createProductInformation$ProductLens {
    public final Information information;
    public final Brand brand;
    public final VoucherSpec voucherSpec;

    public ProductDetailScreenCreator$createProductInformation$ProductLens(Information information, Brand brand,
            VoucherSpec voucherSpec) {
        // Only information is checked; brand and voucherSpec may be null. When brand is null, the
        // information step leaves out the brand section.
        Intrinsics.checkNotNullParameter("information", information);
        this.information = information;
        this.brand = brand;
        this.voucherSpec = voucherSpec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailScreenCreator$createProductInformation$ProductLens)) {
            return false;
        }
        ProductDetailScreenCreator$createProductInformation$ProductLens lens = (ProductDetailScreenCreator$createProductInformation$ProductLens) other;
        if (!Intrinsics.areEqual(information, lens.information)) {
            return false;
        }
        if (!Intrinsics.areEqual(brand, lens.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(voucherSpec, lens.voucherSpec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold with multiplier 31, and nulls count as 0. Information hash 1, no brand and
        // voucher hash 3 give (31 + 0)*31 + 3 = 964.
        int result = information.hashCode() * 31;
        Brand brand = this.brand;
        result = (result + (brand == null ? 0 : brand.hashCode())) * 31;
        VoucherSpec voucherSpec = this.voucherSpec;
        return result + (voucherSpec != null ? voucherSpec.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProductLens(information=" + information + ", brand=" + brand + ", voucherSpec=" + voucherSpec + ")";
    }
}
