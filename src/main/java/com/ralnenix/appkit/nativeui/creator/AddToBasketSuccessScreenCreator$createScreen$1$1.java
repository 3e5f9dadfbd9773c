/*
 * Step applied to each product Result: a Result$Failure is sent to the screen channel as a new
 * Result$Failure carrying the same failure, and every other Result passes without any send. create
 * binds the Result to L$0 and invoke runs the state machine, where label 0 is the first run and
 * label 1 the resumption after a suspended send.
 */
package com.ralnenix.appkit.nativeui.creator;

import com.ralnenix.appkit.base.Result;
import com.ralnenix.appkit.base.Result$Failure;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

public final class AddToBasketSuccessScreenCreator$createScreen$1$1 extends SuspendLambda implements Function2 {
    public Object L$0;
    public int label;
    public final ProducerScope $$this$channelFlow;

    public AddToBasketSuccessScreenCreator$createScreen$1$1(ProducerScope scope, Continuation continuation) {
        super(2, continuation);
        $$this$channelFlow = scope;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AddToBasketSuccessScreenCreator$createScreen$1$1 lambda = new AddToBasketSuccessScreenCreator$createScreen$1$1($$this$channelFlow,
                continuation);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((AddToBasketSuccessScreenCreator$createScreen$1$1) create((Result) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Result result = (Result) L$0;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 are used, so any other value means resume was called on a
                // lambda that was never invoked.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // Back from a suspended send: a failure of that send is rethrown, otherwise the step
            // is done.
            ResultKt.throwOnFailure(outcome);
        } else {
            ResultKt.throwOnFailure(outcome);
            // Failures of the product flow are forwarded straight to the screen channel.
            if (result instanceof Result$Failure) {
                Result$Failure failure = new Result$Failure(((Result$Failure) result).failure);
                L$0 = null;
                this.label = 1;
                // The cast assumes the scope is a ChannelCoroutine; send suspends while the
                // channel cannot take the value, and the step then resumes at label 1.
                if (((ChannelCoroutine) $$this$channelFlow)._channel.send(failure, this) == singletons) {
                    return singletons;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
