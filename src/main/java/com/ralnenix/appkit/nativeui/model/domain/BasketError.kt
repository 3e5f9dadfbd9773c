package com.ralnenix.appkit.nativeui.model.domain

/**
 * Base of all basket failures; carries only the message text. The kinds the basket backend reports
 * are nested here (they were the BasketError$* pieces).
 */
sealed class BasketError(message: String?) : Throwable(message) {
    class Generic(message: String? = null) : BasketError(message)

    class GiftCardAlreadyInBasket(message: String? = null) : BasketError(message)

    class GiftCardNameTooLong(message: String? = null) : BasketError(message)

    class GiftCardProductAlreadyInBasket(message: String? = null) : BasketError(message)

    class GiftCardSameValueAlreadyInBasket(message: String? = null) : BasketError(message)

    class ItemCountExceeded(message: String? = null) : BasketError(message)

    class ProductUnavailable(message: String? = null) : BasketError(message)
}
