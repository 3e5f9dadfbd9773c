/*
 * Maps a wishlist response's items to domain wishlist items by article id, in order.
 */
package com.ralnenix.appkit.nativeui.api.lascana

import com.ralnenix.appkit.nativeui.model.domain.Wishlist

internal fun WishlistResponse.toWishlist(): Wishlist =
    Wishlist(wishlistItems.map { item -> Wishlist.Item(item.articleId) })
