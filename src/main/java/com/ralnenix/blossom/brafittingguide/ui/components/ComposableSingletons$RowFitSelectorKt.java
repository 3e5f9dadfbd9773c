/*
 * Wraps the empty RowFitSelector content lambda in a ComposableLambdaImpl once, during class
 * initialisation, and returns that same instance from a static getter to every caller.
 */
package com.ralnenix.blossom.brafittingguide.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$RowFitSelectorKt {
    public static final ComposableSingletons$RowFitSelectorKt INSTANCE = new ComposableSingletons$RowFitSelectorKt();
    private static Function2 lambda;

    static {
        ComposableSingletons$RowFitSelectorKt$1 content = ComposableSingletons$RowFitSelectorKt$1.INSTANCE;
        // The key is the number embedded in the getter's name; false is passed as the second
        // argument.
        lambda = new ComposableLambdaImpl(-2122835490, false, content);
    }

    public static Function2 getLambda$_2122835490$bra_fitting_guide_release() {
        return lambda;
    }
}
