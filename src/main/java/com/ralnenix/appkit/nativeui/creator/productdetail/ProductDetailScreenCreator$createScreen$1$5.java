/*
 * Tracking step applied to distinct products in the screen pipeline. Each run casts the
 * Contextual's value to Product and, unless isOptimisticFake is set, reports it to native tracking
 * through viewItem. The body never suspends, which is why invoke can ignore what invokeSuspend
 * returns and always answer Unit.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import com.ralnenix.appkit.nativeui.api.Contextual;
import com.ralnenix.appkit.nativeui.model.domain.Product;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Tracks a product view unless the product is an optimistic placeholder
public final class ProductDetailScreenCreator$createScreen$1$5 extends SuspendLambda implements Function2 {
    public Object argument;
    public final ProductDetailScreenCreator creator;

    public ProductDetailScreenCreator$createScreen$1$5(ProductDetailScreenCreator creator, Continuation continuation) {
        super(2, continuation);
        this.creator = creator;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProductDetailScreenCreator$createScreen$1$5 lambda = new ProductDetailScreenCreator$createScreen$1$5(creator,
                continuation);
        lambda.argument = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ProductDetailScreenCreator$createScreen$1$5 lambda = (ProductDetailScreenCreator$createScreen$1$5) create((Contextual) value,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, but any exception from tracking still
        // propagates to the caller.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Contextual contextual = (Contextual) argument;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(outcome);
        Product value = (Product) contextual.value;
        // Products with the optimistic flag are skipped, so only products without it are reported
        // as viewed.
        if (!value.isOptimisticFake) {
            creator.nativeTrackingProvider.getNativeTracking().viewItem(value);
        }
        return Unit.INSTANCE;
    }
}
