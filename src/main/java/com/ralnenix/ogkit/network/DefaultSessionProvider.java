package com.ralnenix.ogkit.network;

/**
 * Holds no state or behaviour of its own.
 */
public final class DefaultSessionProvider {
}
