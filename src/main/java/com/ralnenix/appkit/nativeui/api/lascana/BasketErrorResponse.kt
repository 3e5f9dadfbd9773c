/*
 * Serializable error body holding one message string, plus a nested item type pairing an article
 * ID with an amount.
 */
package com.ralnenix.appkit.nativeui.api.lascana

import kotlinx.serialization.Serializable

@Serializable
data class BasketErrorResponse(val errorMessage: String) {
    @Serializable
    data class BasketItem(val articleId: String, val amount: Int)
}
