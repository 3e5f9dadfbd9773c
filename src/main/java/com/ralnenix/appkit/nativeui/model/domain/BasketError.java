package com.ralnenix.appkit.nativeui.model.domain;

/**
 * Base of all basket failures; carries only the message text.
 */
public abstract class BasketError extends Throwable {
    public BasketError(String message) {
        super(message);
    }
}
