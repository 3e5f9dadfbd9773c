/*
 * Wraps the FitScreen info-icon lambda in a single ComposableLambdaImpl at class initialisation
 * and returns it from a static getter.
 */
package com.ralnenix.blossom.brafittingguide.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$FitScreenKt {
    public static final ComposableSingletons$FitScreenKt INSTANCE = new ComposableSingletons$FitScreenKt();
    private static Function2 lambda;

    static {
        ComposableSingletons$FitScreenKt$lambda$670418165$1 content = ComposableSingletons$FitScreenKt$lambda$670418165$1.INSTANCE;
        // The key 670418165 matches the number in the lambda's class name and the getter's name.
        lambda = new ComposableLambdaImpl(670418165, false, content);
    }

    public static Function2 getLambda$670418165$bra_fitting_guide_release() {
        return lambda;
    }
}
