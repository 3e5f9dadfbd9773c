/*
 * Basket error subtype that passes its message straight to the BasketError constructor.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class BasketError$Generic extends BasketError {
    public BasketError$Generic(String message) {
        super(message);
    }
}
