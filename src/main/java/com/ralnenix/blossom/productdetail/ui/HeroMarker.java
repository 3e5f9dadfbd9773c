/*
 * Immutable value holding a width fraction, with equals, hashCode and toString all based on that
 * one float.
 */
package com.ralnenix.blossom.productdetail.ui;

public final class HeroMarker {
    private final float widthFraction;

    /**
     * Create instance
     */
    public HeroMarker(float widthFraction) {
        this.widthFraction = widthFraction;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HeroMarker)) return false;
        HeroMarker other = (HeroMarker) obj;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(widthFraction, other.widthFraction) == 0;
    }

    public float getWidthFraction() {
        return widthFraction;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(widthFraction);
    }

    @Override
    public String toString() {
        return "HeroMarker(widthFraction=" + widthFraction + ")";
    }
}
