package com.ralnenix.blossom.ogkitcompat;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

/**
 * Holds the Grabber lambda once, so each composition reuses one instance and skipping can work.
 */
public final class ComposableSingletons$MainActivityKt {
    public static final ComposableSingletons$MainActivityKt INSTANCE = new ComposableSingletons$MainActivityKt();
    /**
     * The number is the lambda's fixed key in the composition. Changing it makes Compose treat
     * this as a different group.
     */
    private static Function2 _grabberLambda = new ComposableLambdaImpl(ComposableSingletons$MainActivityKt$1.INSTANCE, -1094775159, false);

    public static Function2 getLambda$_1094775159$app_release() {
        return _grabberLambda;
    }
}
