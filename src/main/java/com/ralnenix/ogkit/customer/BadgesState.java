/*
 * Holds the cart and wishlist item counts as an immutable value. Equality, hashing and text form
 * are all based on both counts.
 */
package com.ralnenix.ogkit.customer;

public final class BadgesState {
    public final int cartItemCount;
    public final int wishlistItemCount;

    /**
     * No range check is made, so negative counts are stored as given.
     */
    public BadgesState(int cartItemCount, int wishlistItemCount) {
        this.cartItemCount = cartItemCount;
        this.wishlistItemCount = wishlistItemCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof BadgesState)) {
            return false;
        }
        BadgesState badgesState = (BadgesState) obj;
        return this.cartItemCount == badgesState.cartItemCount && this.wishlistItemCount == badgesState.wishlistItemCount;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, giving 31 * cart + wishlist; for example,
        // cart 2 and wishlist 3 hash to 65.
        return Integer.hashCode(this.wishlistItemCount) + (Integer.hashCode(this.cartItemCount) * 31);
    }

    /**
     * For example, this produces BadgesState(cartItemCount=2, wishlistItemCount=3).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("BadgesState(cartItemCount=");
        sb.append(this.cartItemCount);
        sb.append(", wishlistItemCount=");
        sb.append(this.wishlistItemCount);
        sb.append(")");
        return sb.toString();
    }
}
