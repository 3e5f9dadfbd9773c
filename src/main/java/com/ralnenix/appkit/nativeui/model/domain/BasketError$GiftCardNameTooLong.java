/*
 * Basket error subtype carrying only the message it forwards to BasketError.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class BasketError$GiftCardNameTooLong extends BasketError {
    public BasketError$GiftCardNameTooLong(String message) {
        super(message);
    }
}
