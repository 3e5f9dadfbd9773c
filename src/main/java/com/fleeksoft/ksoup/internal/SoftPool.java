/*
 * Reuses objects through a deque obtained from threadLocalStack. borrow takes the front entry, or
 * builds a new object with the initializer when the deque is empty. release pushes an object back
 * on the front, so the most recently released object is borrowed first.
 */
package com.fleeksoft.ksoup.internal;

import androidx.work.impl.WorkLauncherImpl;

import coil3.disk.UtilsKt$$ExternalSyntheticLambda0;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;

public final class SoftPool {
    public static final SoftPool$Companion Companion = new SoftPool$Companion();
    public final Function0 initializer;
    public final WorkLauncherImpl threadLocalStack;

    public SoftPool(Function0 initializer) {
        this.initializer = initializer;
        this.threadLocalStack = new WorkLauncherImpl(new UtilsKt$$ExternalSyntheticLambda0(20));
    }

    public final Object borrow() {
        ArrayDeque arrayDeque = (ArrayDeque) this.threadLocalStack.get();
        if (!arrayDeque.isEmpty()) {
            // Removing index 0 takes the entry that release added most recently with addFirst.
            return arrayDeque.removeAt(0);
        }
        return this.initializer.invoke();
    }

    public final void release(Object obj) {
        ArrayDeque arrayDeque = (ArrayDeque) this.threadLocalStack.get();
        // Keeps at most 12 objects; once the deque holds 12, a released object is silently dropped
        // rather than stored.
        if (arrayDeque.size < 12) {
            arrayDeque.addFirst(obj);
        }
    }
}
