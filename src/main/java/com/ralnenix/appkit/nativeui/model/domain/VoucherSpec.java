/*
 * Stateless spec whose text form reports custom names allowed up to 29 characters; every instance
 * equals every other.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class VoucherSpec {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoucherSpec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built only from constants, so all instances share one hash, as their universal equality
        // requires.
        return Integer.hashCode(29) + (Boolean.hashCode(true) * 31);
    }

    @Override
    public final String toString() {
        return "VoucherSpec(allowsCustomName=true, maxCustomNameLength=29)";
    }
}
