/*
 * Serializable wishlist reply holding a list of items, each with an article id and parent id.
 */
package com.ralnenix.appkit.nativeui.api.lascana

import kotlinx.serialization.Serializable

@Serializable
data class WishlistResponse(
    val wishlistItems: List<WishlistItem>,
) {

    @Serializable
    data class WishlistItem(
        val articleId: String,
        val parentId: String,
    )
}
