/*
 * Resumption record for the title component's map step. It stores the resumed value and hands
 * itself back to the collector's emit with a null value.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import com.ralnenix.ogkit.base.util.FlowKt$withInitialValue$1$1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductDetailScreenCreator$createProductTitle$$inlined$map$1$2$1 extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowKt$withInitialValue$1$1 collector;

    public ProductDetailScreenCreator$createProductTitle$$inlined$map$1$2$1(FlowKt$withInitialValue$1$1 collector,
            Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The lower bits are kept, e.g. 0 becomes 0x80000000.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
