package com.ralnenix.appkit.nativeui.model.domain;

import androidx.compose.runtime.Anchor$$ExternalSyntheticOutline0;

import java.util.Map;

/**
 * Rating summary; equality covers average, count and distribution together.
 */
public final class Rating {
    public final float averageRating;
    public final int count;
    /**
     * Typed Object but only ever assigned the Map from the constructor.
     */
    public final Object ratingDistribution;

    public Rating(float averageRating, int count, Map ratingDistribution) {
        this.averageRating = averageRating;
        this.count = count;
        this.ratingDistribution = ratingDistribution;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Float.compare treats NaN as equal to itself and 0.0 unequal to -0.0, unlike ==.
            if ((other instanceof Rating) && Float.compare(this.averageRating, ((Rating) other).averageRating) == 0 && this.count == ((Rating) other).count && this.ratingDistribution.equals(((Rating) other).ratingDistribution)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with the usual multiply-by-31 scheme so hashCode stays
        // consistent with equals.
        return this.ratingDistribution.hashCode() + Anchor$$ExternalSyntheticOutline0.m(this.count, Float.hashCode(this.averageRating) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Rating(averageRating=" + this.averageRating + ", count=" + this.count + ", ratingDistribution=" + this.ratingDistribution + ")";
    }
}
