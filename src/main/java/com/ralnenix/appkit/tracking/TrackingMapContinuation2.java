/*
 * Holds resume state for a suspended emit call on the captured collector. When resumed,
 * invokeSuspend stores the incoming result and calls emit again with a null value and this object.
 * Label and result stay public so emit can read and update them.
 */
package com.ralnenix.appkit.tracking;

import com.ralnenix.ogkit.base.util.FlowKt$withInitialValue$1$1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackingMapContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowKt$withInitialValue$1$1 collector;

    public TrackingMapContinuation2(FlowKt$withInitialValue$1$1 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells emit that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
