/*
 * Resumption record for the map step inside the banner's inner flow. When the downstream emit
 * suspends, it keeps the resumed value and label, then re-enters the collector's emit with itself
 * as continuation.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import com.ralnenix.appkit.base.FlowKt$withInitialValue$1$1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductDetailScreenCreator$createDynamicYieldBanner$lambda$61$$inlined$map$1$2$1
        extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowKt$withInitialValue$1$1 collector;

    public ProductDetailScreenCreator$createDynamicYieldBanner$lambda$61$$inlined$map$1$2$1(FlowKt$withInitialValue$1$1 collector,
            Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower bits unchanged, so label 2 becomes 0x80000002.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
