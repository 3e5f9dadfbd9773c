/*
 * Resumption continuation for the distinct-by collector's emit: it stores the resumed value in
 * result, flags label, and calls that emit again with itself.
 */
package com.ralnenix.appkit.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowKt$onEachDistinctBy$1$1$emit$1 extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final FlowKt$onEachDistinctBy$1$1 this$0;

    public FlowKt$onEachDistinctBy$1$1$emit$1(FlowKt$onEachDistinctBy$1$1 collector, Continuation continuation) {
        super(continuation);
        this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The casts only pick the emit overload that takes an Object and a Continuation.
        return this$0.emit((Object) null, (Continuation) this);
    }
}
