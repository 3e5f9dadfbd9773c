package com.ralnenix.ogkit.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds the scaffold's composable singletons so the same lambda instances are reused on every
 * composition.
 */
public abstract class ComposableSingletonsOGKitScaffold {
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda6;
    public static final ComposableLambdaImpl lambda7;
    public static final ComposableLambdaImpl lambda8;

    static {
        ComposableSingletonsLambda lambda1Body = ComposableSingletonsLambda.SCAFFOLD_LAMBDA1_BODY;
        // Each key is a fixed, distinct integer the Compose runtime uses to identify the lambda's
        // group; changing one changes group identity across recompositions.
        lambda1 = new ComposableLambdaImpl(lambda1Body, -1726691159, false);
        ComposableSingletonsLambda lambda2Body = ComposableSingletonsLambda.SCAFFOLD_LAMBDA2_BODY;
        lambda2 = new ComposableLambdaImpl(lambda2Body, -132200979, false);
        ComposableSingletonsLambda lambda3Body = ComposableSingletonsLambda.SCAFFOLD_LAMBDA3_BODY;
        lambda3 = new ComposableLambdaImpl(lambda3Body, 1709511693, false);
        ComposableSingletonsLambda lambda4Body = ComposableSingletonsLambda.SCAFFOLD_LAMBDA4_BODY;
        lambda4 = new ComposableLambdaImpl(lambda4Body, -1671726674, false);
        ComposableSingletonsLambda lambda5Body = ComposableSingletonsLambda.INSTANCE;
        // This lambda is built but never stored, so it has no field; lambda5Body is the INSTANCE
        // variant 0.
        new ComposableLambdaImpl(lambda5Body, -38583440, false);
        ComposableSingletonsLambda lambda6Body = ComposableSingletonsLambda.SCAFFOLD_LAMBDA6_BODY;
        lambda6 = new ComposableLambdaImpl(lambda6Body, -277382476, false);
        ComposableSingletonsLambda lambda7Body = ComposableSingletonsLambda.SCAFFOLD_LAMBDA7_BODY;
        lambda7 = new ComposableLambdaImpl(lambda7Body, -1600546604, false);
        ComposableSingletonsLambda lambda8Body = ComposableSingletonsLambda.SCAFFOLD_LAMBDA8_BODY;
        lambda8 = new ComposableLambdaImpl(lambda8Body, -2012769035, false);
    }
}
