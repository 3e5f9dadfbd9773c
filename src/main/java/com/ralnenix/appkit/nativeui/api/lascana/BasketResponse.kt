/*
 * Serializable basket contents: a list of items, each pairing an article ID with its amount.
 */
package com.ralnenix.appkit.nativeui.api.lascana

import kotlinx.serialization.Serializable

@Serializable
data class BasketResponse(val basketItems: List<BasketItem>) {
    @Serializable
    data class BasketItem(val articleId: String, val amount: Int)
}
