/*
 * Wraps a product's availability as the sole input of the availability component. Equality and
 * hashCode delegate to that value, so two lenses are equal exactly when their availabilities are,
 * and toString shows only that value.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import com.ralnenix.appkit.nativeui.model.domain.Availability;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailScreenCreator$createProductAvailability$ProductLens {
    public final Availability availability;

    public ProductDetailScreenCreator$createProductAvailability$ProductLens(Availability availability) {
        // Availability is required: a null argument throws before the field is set, which lets
        // hashCode call availability.hashCode() unguarded.
        Intrinsics.checkNotNullParameter("availability", availability);
        this.availability = availability;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailScreenCreator$createProductAvailability$ProductLens)) {
            return false;
        }
        ProductDetailScreenCreator$createProductAvailability$ProductLens lens = (ProductDetailScreenCreator$createProductAvailability$ProductLens) other;
        if (!Intrinsics.areEqual(availability, lens.availability)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return availability.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductLens(availability=" + availability + ")";
    }
}
