/*
 * Resumption continuation for FlowKt$withInitialValue$1$1: it records the value it is resumed
 * with, flags label, and re-enters that collector's emit with itself.
 */
package com.ralnenix.appkit.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowKt$combineWithPreviousValue$$inlined$filter$1$2$1 extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowKt$withInitialValue$1$1 this$0;

    public FlowKt$combineWithPreviousValue$$inlined$filter$1$2$1(FlowKt$withInitialValue$1$1 collector,
            Continuation continuation) {
        super(continuation);
        this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing sets only the top bit, leaving any lower bits of label unchanged.
        label |= 0x80000000;
        return this$0.emit(null, this);
    }
}
