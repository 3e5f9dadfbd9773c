/*
 * A suspending step applied to each product result before the successes are shared. It reads the
 * Result held in the Contextual. A Result$Failure is re-wrapped as a new failure with the same
 * payload and sent into the screen's producer channel; any other result leaves the step without
 * effect. create copies the channel scope into a fresh instance and stores the value there, and
 * invoke runs that instance, so each value has its own label.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import com.ralnenix.appkit.base.Result;
import com.ralnenix.appkit.base.Result$Failure;
import com.ralnenix.appkit.nativeui.api.Contextual;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

// Forwards a failed product result to the screen channel
public final class ProductDetailScreenCreator$createScreen$1$2 extends SuspendLambda implements Function2 {
    public Object argument;
    public int label;
    public final ProducerScope channelScope;

    public ProductDetailScreenCreator$createScreen$1$2(ProducerScope channelScope, Continuation continuation) {
        super(2, continuation);
        this.channelScope = channelScope;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProductDetailScreenCreator$createScreen$1$2 lambda = new ProductDetailScreenCreator$createScreen$1$2(channelScope,
                continuation);
        lambda.argument = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ProductDetailScreenCreator$createScreen$1$2) create((Contextual) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Contextual contextual = (Contextual) argument;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Label 0 is a first run. Label 1 is a resume after the send suspended, and it only
        // rethrows a failed outcome.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(outcome);
        } else {
            ResultKt.throwOnFailure(outcome);
            Result value = (Result) contextual.value;
            Result$Failure failure;
            if (value instanceof Result$Failure) {
                failure = (Result$Failure) value;
            } else {
                failure = null;
            }
            if (failure != null) {
                Result$Failure forwarded = new Result$Failure(failure.failure);
                // The argument is dropped before suspending, so the instance stops holding the
                // Contextual while it waits on the channel.
                argument = null;
                this.label = 1;
                // When send suspends, the suspended marker is returned, and the channel later
                // resumes this instance at label 1.
                if (((ChannelCoroutine) channelScope)._channel.send(forwarded, this) == singletons) {
                    return singletons;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
