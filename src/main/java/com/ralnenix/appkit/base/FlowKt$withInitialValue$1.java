/*
 * Body of a flow built from a fixed initial value and an upstream flow; create gives each
 * collection its own instance and keeps the downstream collector in L$0. invokeSuspend is a
 * three-step state machine: label 0 starts, label 1 resumes after the initial emit suspended, and
 * label 2 resumes after upstream collection suspended.
 */
package com.ralnenix.appkit.base;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowKt$withInitialValue$1 extends SuspendLambda implements Function2 {
    public Object L$0;
    public int label;
    /**
     * The initial value may be null; it is passed to emit unchanged.
     */
    public final Object $initialValue;
    public final Flow $this_withInitialValue;

    public FlowKt$withInitialValue$1(Object initialValue, Flow flow, Continuation continuation) {
        super(2, continuation);
        $initialValue = initialValue;
        $this_withInitialValue = flow;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FlowKt$withInitialValue$1 instance = new FlowKt$withInitialValue$1($initialValue, $this_withInitialValue,
                continuation);
        instance.L$0 = value;
        return instance;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((FlowKt$withInitialValue$1) create((FlowCollector) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Emits the initial value first, then forwards everything from the upstream flow.
    @Override
    public final Object invokeSuspend(Object result) {
        FlowCollector collector = (FlowCollector) L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                ResultKt.throwOnFailure(result);
                // Label 2 means upstream collection has finished, so nothing is left but the
                // failure check.
                return Unit.INSTANCE;
            }
            // Label 1 falls through to start upstream collection, using the collector read back
            // from L$0 at the top.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // The collector stays in L$0 across a possibly suspending emit, because after
            // resumption it is read back from there to build the forwarding collector.
            L$0 = collector;
            this.label = 1;
            if (collector.emit($initialValue, this) == suspended) {
                return suspended;
            }
        }
        FlowKt$withInitialValue$1$1 forwardingCollector = new FlowKt$withInitialValue$1$1(collector, 0);
        L$0 = null;
        // L$0 is cleared and label moves to 2 before collecting, so a resume after suspension
        // returns Unit and does not emit the initial value again.
        this.label = 2;
        if ($this_withInitialValue.collect(forwardingCollector, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
