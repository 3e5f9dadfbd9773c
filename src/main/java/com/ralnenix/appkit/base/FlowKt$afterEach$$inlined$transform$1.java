/*
 * Body of a flow that collects the upstream flow through a wrapping collector built from the
 * downstream collector, the number 11 and the captured action. Each collection gets its own
 * instance through create, which stores the downstream collector in L$0. invokeSuspend is a
 * two-step state machine: label 0 builds the wrapper and starts upstream collection, and label 1
 * is the resume after that collection suspended.
 */
package com.ralnenix.appkit.base;

import androidx.compose.material3.ThumbNode$onAttach$1$1;

import com.ralnenix.appkit.tracking.services.OGTrackingService$isEnabledFlow$4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowKt$afterEach$$inlined$transform$1 extends SuspendLambda implements Function2 {
    public Object L$0;
    public int label;
    public final Flow $this_transform;
    public final OGTrackingService$isEnabledFlow$4 $action$inlined;

    public FlowKt$afterEach$$inlined$transform$1(Flow flow, Continuation continuation,
            OGTrackingService$isEnabledFlow$4 action) {
        // Arity 2 matches invoke, which takes the collector and the completion continuation.
        super(2, continuation);
        $this_transform = flow;
        $action$inlined = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FlowKt$afterEach$$inlined$transform$1 instance = new FlowKt$afterEach$$inlined$transform$1($this_transform,
                continuation, $action$inlined);
        instance.L$0 = value;
        return instance;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((FlowKt$afterEach$$inlined$transform$1) create((FlowCollector) collector, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Label 1 means upstream collection already finished after a suspension, so only the
        // failure check is left; any other nonzero label means resume was called before invoke.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            FlowCollector collector = (FlowCollector) L$0;
            ThumbNode$onAttach$1$1 afterEachCollector = new ThumbNode$onAttach$1$1(collector, 11, $action$inlined);
            // L$0 is cleared before the suspending call, so this frame no longer holds the
            // collector while waiting; the wrapper now owns it.
            L$0 = null;
            // Label is set before collect so that a resume after suspension takes the label 1
            // branch and returns Unit instead of collecting again.
            this.label = 1;
            if ($this_transform.collect(afterEachCollector, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
