/*
 * Final basket error whose only input is the message passed to BasketError.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class BasketError$ItemCountExceeded extends BasketError {
    public BasketError$ItemCountExceeded(String message) {
        super(message);
    }
}
