/*
 * Sends basket requests through the provider's Ktor client, and each request is prepared by
 * setupRequest with the config provider and an operation name. Adding an item posts a JSON payload
 * with the id and optional gift card name. On a 200 response it returns the parsed basket; on any
 * other status it reads an error body and throws a mapped BasketError. Fetching the basket parses
 * the response body directly.
 */
package com.ralnenix.appkit.nativeui.api.lascana

import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import com.ralnenix.appkit.nativeui.model.domain.Basket
import com.ralnenix.appkit.nativeui.model.domain.BasketError
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

class LascanaBasketApiImpl(
    val ogNativeConfigProvider: OGNativeConfigProvider,
    val httpClientProvider: LascanaHttpClientProviderImpl,
) {

    suspend fun addToBasket(
        id: String,
        giftCardName: String? = null,
    ): Basket {
        val response = httpClientProvider.httpClient.post {
            method = HttpMethod.Post
            setupRequest(ogNativeConfigProvider, "addToBasket")
            contentType(ContentType.Application.Json)
            setBody(
                AddToBasketPayload(
                    id,
                    giftCardName,
                )
            )
        }

        // Only 200 counts as success, so any other status (such as 201 or 500) goes to the error
        // branch and must carry a BasketErrorResponse body.
        return if (response.status == HttpStatusCode.OK) {
            response
                .body<BasketResponse>()
                .toBasket()
        } else {
            // Map known backend error codes to typed basket errors
            val errorMessage = response.body<BasketErrorResponse>().errorMessage
            // The backend codes are compared exactly, but the already-in-basket text only needs to
            // appear somewhere in the message. Any unmatched message becomes Generic with the raw
            // text.
            when {
                errorMessage == "LASCANA_GIFTCARD_NAME_TO_LONG_EXCEPTION" -> BasketError.GiftCardNameTooLong()
                errorMessage == "LASCANA_GIFTCARD_SAME_GIFTCARD_ALREADY_IN_BASKET" -> BasketError.GiftCardSameValueAlreadyInBasket()
                errorMessage == "LASCANA_GIFTCARD_GIFTCARD_ALREADY_IN_BASKET" -> BasketError.GiftCardAlreadyInBasket()
                errorMessage == "LASCANA_GIFTCARD_NORMAL_PRODUCT_ALREADY_IN_BASKET" -> BasketError.GiftCardProductAlreadyInBasket()
                errorMessage == "ERROR_MESSAGE_OUTOFSTOCK_OUTOFSTOCK" -> BasketError.ProductUnavailable()
                errorMessage.contains("Dieser Artikel liegt bereits in deinem Warenkorb") -> BasketError.ItemCountExceeded(
                    message = errorMessage
                )

                else -> BasketError.Generic(errorMessage)
            }.let {
                // The mapped error is always thrown, so callers get a Basket only on success.
                throw it
            }
        }
    }

    /**
     * Unlike addToBasket, the status is not checked here, and the body is always parsed as a
     * BasketResponse.
     */
    suspend fun getBasket(): Basket =
        httpClientProvider.httpClient.get {
            setupRequest(ogNativeConfigProvider, "getBasket")
        }
            .body<BasketResponse>()
            .toBasket()
}
