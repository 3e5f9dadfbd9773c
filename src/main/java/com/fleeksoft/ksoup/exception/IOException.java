/*
 * Checked exception that carries only a message, handed on to Exception.
 */
package com.fleeksoft.ksoup.exception;

public final class IOException extends Exception {
    public IOException(String message) {
        super(message);
    }
}
