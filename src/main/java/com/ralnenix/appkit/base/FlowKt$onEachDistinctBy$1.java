/*
 * Body of a flow that forwards the upstream flow through a collector built from the key selector,
 * a reference holding the previous key, the action and the downstream collector. Each collection
 * gets its own instance through create, with the downstream collector kept in L$0. invokeSuspend
 * has two steps: label 0 starts the upstream collection, and label 1 is the resume after that
 * collection suspended.
 */
package com.ralnenix.appkit.base;

import com.ralnenix.appkit.nativeui.creator.productdetail.ProductDetailScreenCreator$createScreen$1$5;
import com.ralnenix.appkit.tracking.ModuleKt$$ExternalSyntheticLambda1;
import com.ralnenix.appkit.tracking.userproperty.DeviceOrientationUserPropertyContributor$special$$inlined$filter$1;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowKt$onEachDistinctBy$1 extends SuspendLambda implements Function2 {
    public Object L$0;
    public int label;
    /**
     * The upstream flow, selector and action are captured once and copied into every instance
     * create makes.
     */
    public final DeviceOrientationUserPropertyContributor$special$$inlined$filter$1 $this_onEachDistinctBy;
    public final ModuleKt$$ExternalSyntheticLambda1 $selector;
    public final ProductDetailScreenCreator$createScreen$1$5 $action;

    public FlowKt$onEachDistinctBy$1(DeviceOrientationUserPropertyContributor$special$$inlined$filter$1 upstream,
            ModuleKt$$ExternalSyntheticLambda1 selector, ProductDetailScreenCreator$createScreen$1$5 action,
            Continuation continuation) {
        super(2, continuation);
        $this_onEachDistinctBy = upstream;
        $selector = selector;
        $action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance keeps the same captured values; only the continuation and the collector
        // in L$0 are new.
        ModuleKt$$ExternalSyntheticLambda1 selector = $selector;
        ProductDetailScreenCreator$createScreen$1$5 action = $action;
        FlowKt$onEachDistinctBy$1 instance = new FlowKt$onEachDistinctBy$1($this_onEachDistinctBy, selector, action, continuation);
        instance.L$0 = value;
        return instance;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((FlowKt$onEachDistinctBy$1) create((FlowCollector) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // L$0 is read before the label check; on the resumed path it is already null, but that
        // path does not use it.
        FlowCollector collector = (FlowCollector) L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            // Any label other than 0 or 1 means resume came before invoke.
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // Holds the last selected key so the action only runs when it changes.
            Ref.ObjectRef previousRef = new Ref.ObjectRef();
            FlowKt$onEachDistinctBy$1$1 distinctCollector = new FlowKt$onEachDistinctBy$1$1($selector, previousRef, $action, collector, 0);
            // The collector is released from L$0, and label moves to 1 before collecting so that a
            // resume after suspension returns Unit without collecting again.
            L$0 = null;
            this.label = 1;
            if ($this_onEachDistinctBy.collect(distinctCollector, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
