/*
 * Adds no fields, so only its class tells it apart from sibling basket errors.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class BasketError$GiftCardAlreadyInBasket extends BasketError {
    public BasketError$GiftCardAlreadyInBasket(String message) {
        super(message);
    }
}
