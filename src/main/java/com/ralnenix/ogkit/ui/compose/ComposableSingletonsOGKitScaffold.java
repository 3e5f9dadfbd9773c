/*
 * Builds the scaffold's shared composable wrappers once at class load. Each pairs a fixed integer
 * key and a false tracking flag with one ComposableSingletonsLambda body.
 */
package com.ralnenix.ogkit.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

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
        // Field numbers and variant numbers differ: lambda1 wraps variant 5, lambda2 variant 2 and
        // lambda3 variant 8, which reaches invoke's default branch.
        lambda1 = new ComposableLambdaImpl(-1726691159, false, lambda1Body);
        ComposableSingletonsLambda lambda2Body = ComposableSingletonsLambda.SCAFFOLD_LAMBDA2_BODY;
        lambda2 = new ComposableLambdaImpl(-132200979, false, lambda2Body);
        ComposableSingletonsLambda lambda3Body = ComposableSingletonsLambda.SCAFFOLD_LAMBDA3_BODY;
        lambda3 = new ComposableLambdaImpl(1709511693, false, lambda3Body);
        ComposableSingletonsLambda lambda4Body = ComposableSingletonsLambda.SCAFFOLD_LAMBDA4_BODY;
        lambda4 = new ComposableLambdaImpl(-1671726674, false, lambda4Body);
        ComposableSingletonsLambda lambda5Body = ComposableSingletonsLambda.INSTANCE;
        new ComposableLambdaImpl(-38583440, false, lambda5Body);
        ComposableSingletonsLambda lambda6Body = ComposableSingletonsLambda.SCAFFOLD_LAMBDA6_BODY;
        // lambda6 to lambda8 wrap variants 7, 3 and 6, so the field number cannot be used to find
        // the body.
        lambda6 = new ComposableLambdaImpl(-277382476, false, lambda6Body);
        ComposableSingletonsLambda lambda7Body = ComposableSingletonsLambda.SCAFFOLD_LAMBDA7_BODY;
        lambda7 = new ComposableLambdaImpl(-1600546604, false, lambda7Body);
        ComposableSingletonsLambda lambda8Body = ComposableSingletonsLambda.SCAFFOLD_LAMBDA8_BODY;
        // All fields are final and assigned here, so every caller shares these same instances.
        lambda8 = new ComposableLambdaImpl(-2012769035, false, lambda8Body);
    }
}
