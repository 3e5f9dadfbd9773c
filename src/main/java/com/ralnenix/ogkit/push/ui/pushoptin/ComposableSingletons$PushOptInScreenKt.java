/*
 * Holds one cached composable lambda for the push opt-in close icon, built once at class load by
 * wrapping PushOptInScreenCloseIconLambda.INSTANCE in ComposableLambdaImpl.
 */
package com.ralnenix.ogkit.push.ui.pushoptin;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PushOptInScreenKt {
    public static final ComposableLambdaImpl lambda_PushOptInScreenCloseIcon;

    static {
        PushOptInScreenCloseIconLambda block = PushOptInScreenCloseIconLambda.INSTANCE;
        lambda_PushOptInScreenCloseIcon = new ComposableLambdaImpl(1900462094, false, block);
    }
}
