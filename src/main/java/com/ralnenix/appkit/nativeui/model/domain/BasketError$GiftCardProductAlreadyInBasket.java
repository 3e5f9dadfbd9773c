/*
 * Final BasketError subtype; the constructor forwards its message and adds nothing else.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class BasketError$GiftCardProductAlreadyInBasket extends BasketError {
    public BasketError$GiftCardProductAlreadyInBasket(String message) {
        super(message);
    }
}
