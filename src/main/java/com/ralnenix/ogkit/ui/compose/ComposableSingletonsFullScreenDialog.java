/*
 * Holds one shared composable wrapper whose body, variant 1 of ComposableSingletonsLambda, is
 * created once when the class loads.
 */
package com.ralnenix.ogkit.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsFullScreenDialog {
    public static final ComposableLambdaImpl lambda1;

    static {
        ComposableSingletonsLambda body = ComposableSingletonsLambda.FULL_SCREEN_DIALOG_BODY;
        lambda1 = new ComposableLambdaImpl(578973356, false, body);
    }
}
