/*
 * Holds the account screen's composable lambda, built once in the static initializer around the
 * stateless singleton and returned unchanged by the getter.
 */
package com.ralnenix.blossom.account.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$AccountScreenKt {
    public static final ComposableSingletons$AccountScreenKt INSTANCE = new ComposableSingletons$AccountScreenKt();

    private static Function2 accountScreenLambda;

    static {
        ComposableSingletons$AccountScreenKt$1 composableLambda = ComposableSingletons$AccountScreenKt$1.INSTANCE;
        // Key -239970446 identifies the lambda's group; false marks it as not tracked.
        accountScreenLambda = new ComposableLambdaImpl(-239970446, false, composableLambda);
    }

    public static Function2 getLambda$_239970446$account_release() {
        return accountScreenLambda;
    }
}
