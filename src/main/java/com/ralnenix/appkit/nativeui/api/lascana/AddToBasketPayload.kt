/*
 * Serializable request body naming an article, sending the optional gift card name under the key
 * giftcardname.
 */
package com.ralnenix.appkit.nativeui.api.lascana

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddToBasketPayload(val articleId: String, @SerialName("giftcardname") val giftCardName: String?)
