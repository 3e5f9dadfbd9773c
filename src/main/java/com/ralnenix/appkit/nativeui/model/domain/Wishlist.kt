package com.ralnenix.appkit.nativeui.model.domain

/**
 * The customer's wishlist: its items by product id, in the order the backend returns them.
 */
data class Wishlist(
    val items: List<Item>,
) {
    data class Item(
        val id: String,
    )
}
