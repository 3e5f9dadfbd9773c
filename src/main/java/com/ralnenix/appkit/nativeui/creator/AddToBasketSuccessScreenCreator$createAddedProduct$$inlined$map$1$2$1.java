/*
 * Continuation for a suspended emit on a FlowKt$withInitialValue$1$1 collector: label keeps the
 * resume point and result the resumed value, and invokeSuspend calls emit again with null and
 * itself, so emit continues from these fields instead of taking a new value.
 */
package com.ralnenix.appkit.nativeui.creator;

import com.ralnenix.appkit.base.FlowKt$withInitialValue$1$1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddToBasketSuccessScreenCreator$createAddedProduct$$inlined$map$1$2$1 extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowKt$withInitialValue$1$1 this$0;

    public AddToBasketSuccessScreenCreator$createAddedProduct$$inlined$map$1$2$1(FlowKt$withInitialValue$1$1 collector,
            Continuation continuation) {
        super(continuation);
        this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the collector's state machine.
        label |= 0x80000000;
        return this$0.emit(null, this);
    }
}
