/*
 * Holds basket items in a mutable list, each an id and an amount.
 */
package com.ralnenix.appkit.nativeui.model.domain

data class Basket(
    val items: ArrayList<Item>
) {
    data class Item(
        val id: String,
        val amount: Int
    )
}
