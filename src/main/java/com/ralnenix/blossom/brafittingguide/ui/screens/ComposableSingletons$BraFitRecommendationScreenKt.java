/*
 * Wraps the recommendation screen's info-icon lambda in a single ComposableLambdaImpl at class
 * initialisation and returns that shared instance from a static getter.
 */
package com.ralnenix.blossom.brafittingguide.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$BraFitRecommendationScreenKt {
    public static final ComposableSingletons$BraFitRecommendationScreenKt INSTANCE = new ComposableSingletons$BraFitRecommendationScreenKt();
    private static Function2 lambda;

    static {
        ComposableSingletons$BraFitRecommendationScreenKt$lambda$837710120$1 content = ComposableSingletons$BraFitRecommendationScreenKt$lambda$837710120$1.INSTANCE;
        // The key 837710120 matches the number in both the lambda's class name and the getter's
        // name.
        lambda = new ComposableLambdaImpl(837710120, false, content);
    }

    public static Function2 getLambda$837710120$bra_fitting_guide_release() {
        return lambda;
    }
}
