/*
 * Publishes one shared pool whose arrays field gets an empty ArrayDeque during class
 * initialization, before INSTANCE is assigned.
 */
package kotlinx.serialization.json.internal;

import kotlin.collections.ArrayDeque;

public final class CharArrayPool extends CharArrayPoolBase {
    public static final CharArrayPool INSTANCE;

    static {
        CharArrayPool charArrayPool = new CharArrayPool();
        charArrayPool.arrays = new ArrayDeque();
        INSTANCE = charArrayPool;
    }
}
