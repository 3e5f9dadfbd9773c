/*
 * Continuation used when the collector's emit suspends: it keeps the value it is later resumed
 * with in result and calls that collector's emit again, passing itself as the continuation.
 */
package com.ralnenix.appkit.base;

import androidx.compose.material3.ThumbNode$onAttach$1$1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowKt$afterEach$$inlined$transform$1$1$1 extends ContinuationImpl {
    public int I$0;
    public Object L$2;
    public int label;
    public Object result;
    public final ThumbNode$onAttach$1$1 this$0;

    public FlowKt$afterEach$$inlined$transform$1$1$1(ThumbNode$onAttach$1$1 collector, Continuation continuation) {
        super(continuation);
        this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells emit to resume with this continuation instead of creating a new one.
        label |= 0x80000000;
        // Whatever emit returns, including the suspension marker, goes straight back to whoever
        // resumed this continuation.
        return this$0.emit(null, this);
    }
}
