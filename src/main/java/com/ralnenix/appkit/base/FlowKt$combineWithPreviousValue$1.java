/*
 * Step function for a running fold that pairs each new value with the one before it: given the
 * last Pair and the next value, it returns Pair(last.second, next). invoke builds a fresh instance
 * on every call, stores both arguments in L$0 and L$1, and runs invokeSuspend at once, which never
 * suspends. Both classId variants return the same pair.
 */
package com.ralnenix.appkit.base;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class FlowKt$combineWithPreviousValue$1 extends SuspendLambda implements Function3 {
    public Pair L$0;
    public Object L$1;
    public final int $r8$classId;

    /**
     * Both invoke branches pass arity 3: previous pair, current value and completion.
     */
    public FlowKt$combineWithPreviousValue$1(int arity, Continuation continuation, int classId) {
        super(arity, continuation);
        $r8$classId = classId;
    }

    @Override
    public final Object invoke(Object previous, Object current, Object completion) {
        int classId = $r8$classId;
        // The previous argument must be a Pair, or the cast throws ClassCastException; current is
        // left untyped.
        Pair pair = (Pair) previous;
        Continuation continuation = (Continuation) completion;
        switch (classId) {
            case 0:
                {
                    FlowKt$combineWithPreviousValue$1 lambda = new FlowKt$combineWithPreviousValue$1(3, continuation, 0);
                    lambda.L$0 = pair;
                    lambda.L$1 = current;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    FlowKt$combineWithPreviousValue$1 lambda = new FlowKt$combineWithPreviousValue$1(3, continuation, 1);
                    lambda.L$0 = pair;
                    lambda.L$1 = current;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    // The former current value becomes the previous one, paired with the new value.
    @Override
    public final Object invokeSuspend(Object result) {
        switch ($r8$classId) {
            case 0:
                {
                    Pair pair = L$0;
                    Object current = L$1;
                    ResultKt.throwOnFailure(result);
                    // Example: a previous pair of (1, 2) and a current value of 3 give (2, 3), and
                    // the old first element 1 is dropped.
                    Object second = pair.second;
                    return new Pair(second, current);
                }
            default:
                {
                    // This variant checks the result before reading the fields; the pair it
                    // returns is the same.
                    ResultKt.throwOnFailure(result);
                    Pair pair = L$0;
                    Object current = L$1;
                    Object second = pair.second;
                    return new Pair(second, current);
                }
        }
    }
}
