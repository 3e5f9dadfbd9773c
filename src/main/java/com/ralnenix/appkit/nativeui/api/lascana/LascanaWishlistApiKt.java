package com.ralnenix.appkit.nativeui.api.lascana;

import com.ralnenix.appkit.nativeui.model.domain.Wishlist;
import com.ralnenix.appkit.nativeui.model.domain.Wishlist$Item;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt__IterablesKt;

public abstract class LascanaWishlistApiKt {

    /**
     * Maps each wishlist entry to a domain item by article id, keeping order; an empty response
     * gives an empty wishlist.
     */
    public static final Wishlist _access$toWishlist(WishlistResponse response) {
        Iterable wishlistItems = (Iterable) response.wishlistItems;
        // Presizes to the source size when it is a collection, else to 10.
        ArrayList items = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(wishlistItems, 10));
        for (WishlistResponse.WishlistItem item : (Iterable<WishlistResponse.WishlistItem>) wishlistItems) {
            items.add(new Wishlist$Item(item.articleId));
        }
        return new Wishlist(items);
    }
}
