/*
 * Holds one composable lambda, built in the static initializer by wrapping the Grabber-drawing
 * function object under key -800593408. The getter returns that same field on every call.
 */
package com.ralnenix.blossom.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$BlossomModalBottomSheetKt {
    private static Function2 grabberLambda;

    public static final ComposableSingletons$BlossomModalBottomSheetKt INSTANCE = new ComposableSingletons$BlossomModalBottomSheetKt();

    static {
        ComposableSingletons$BlossomModalBottomSheetKt$1 obj = ComposableSingletons$BlossomModalBottomSheetKt$1.INSTANCE;
        grabberLambda = new ComposableLambdaImpl(-800593408, false, obj);
    }

    public static Function2 getLambda$_800593408$ui_release() {
        return grabberLambda;
    }
}
