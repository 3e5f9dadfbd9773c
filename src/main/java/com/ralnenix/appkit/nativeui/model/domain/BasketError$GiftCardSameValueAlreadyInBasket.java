/*
 * Basket error subtype with no state of its own beyond the forwarded message.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class BasketError$GiftCardSameValueAlreadyInBasket extends BasketError {
    public BasketError$GiftCardSameValueAlreadyInBasket(String message) {
        super(message);
    }
}
