/*
 * Basket error subtype; its message goes unchanged to the BasketError constructor.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class BasketError$ProductUnavailable extends BasketError {
    public BasketError$ProductUnavailable(String message) {
        super(message);
    }
}
