/*
 * Holds the state of a ThumbNode$onAttach$1$1 collector whose emit suspended: label records where
 * emit stopped and result receives the value delivered on resumption. invokeSuspend hands itself
 * back to emit with a null value, so the call proceeds from the saved state.
 */
package com.ralnenix.appkit.nativeui.creator;

import androidx.compose.material3.ThumbNode$onAttach$1$1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddToBasketSuccessScreenCreator$createContinueShoppingButton$$inlined$map$1$2$1
        extends ContinuationImpl {
    public int label;
    public Object result;
    public final ThumbNode$onAttach$1$1 this$0;

    public AddToBasketSuccessScreenCreator$createContinueShoppingButton$$inlined$map$1$2$1(ThumbNode$onAttach$1$1 collector,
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
