/*
 * Resumption record for the reviews component's map step. It keeps the resumed value and label,
 * then re-enters the collector's emit with itself as continuation.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import androidx.compose.material3.ThumbNode$onAttach$1$1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductDetailScreenCreator$createProductReviews$$inlined$map$1$2$1 extends ContinuationImpl {
    public int label;
    public Object result;
    public final ThumbNode$onAttach$1$1 collector;

    public ProductDetailScreenCreator$createProductReviews$$inlined$map$1$2$1(ThumbNode$onAttach$1$1 collector,
            Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, e.g. label 1 becomes 0x80000001.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
