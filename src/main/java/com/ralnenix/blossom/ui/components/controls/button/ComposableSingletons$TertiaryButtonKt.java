package com.ralnenix.blossom.ui.components.controls.button;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// Shared composable lambda instances of the tertiary button, keyed by their source hash,
// so that they are created once instead of on every recomposition.
public final class ComposableSingletons$TertiaryButtonKt {
    /**
     * Single shared instance; every field is static, so the getters work without going through it.
     */
    public static final ComposableSingletons$TertiaryButtonKt INSTANCE = new ComposableSingletons$TertiaryButtonKt();
    private static Function4 lambda$1073676402;
    private static Function4 _lambda$_1867240626;
    private static Function4 _lambda$_680223447;
    private static Function4 _lambda$_1869596427;
    private static Function4 lambda$665066203;
    private static Function3 _lambda$_1151974148;
    private static Function3 lambda$518767768;
    private static Function3 lambda$2063837610;
    private static Function3 lambda$1668848454;
    private static Function3 lambda$2021760055;
    private static Function3 _lambda$_292179757;

    static {
        // Each wrapper gets the number from its field name as its key, negative where the name has
        // a leading underscore. Changing a key makes it a different lambda to Compose, so keep
        // each key paired with its field.
        lambda$1073676402 = new ComposableLambdaImpl(
                ComposableSingletons$TertiaryButtonKt$lambda$1073676402$1.INSTANCE, 1073676402, false);
        // The order of these assignments matters only for readability; none of them reads another
        // field.
        _lambda$_1867240626 = new ComposableLambdaImpl(
                ComposableSingletons$TertiaryButtonKt$2.INSTANCE, -1867240626, false);
        _lambda$_680223447 = new ComposableLambdaImpl(
                ComposableSingletons$TertiaryButtonKt$5.INSTANCE, -680223447, false);
        _lambda$_1869596427 = new ComposableLambdaImpl(
                ComposableSingletons$TertiaryButtonKt$3.INSTANCE, -1869596427, false);
        lambda$665066203 = new ComposableLambdaImpl(
                ComposableSingletons$TertiaryButtonKt$lambda$665066203$1.INSTANCE, 665066203, false);
        _lambda$_1151974148 = new ComposableLambdaImpl(
                ComposableSingletons$TertiaryButtonKt$1.INSTANCE, -1151974148, false);
        lambda$518767768 = new ComposableLambdaImpl(
                ComposableSingletons$TertiaryButtonKt$lambda$518767768$1.INSTANCE, 518767768, false);
        lambda$2063837610 = new ComposableLambdaImpl(
                ComposableSingletons$TertiaryButtonKt$lambda$2063837610$1.INSTANCE, 2063837610, false);
        lambda$1668848454 = new ComposableLambdaImpl(
                ComposableSingletons$TertiaryButtonKt$lambda$1668848454$1.INSTANCE, 1668848454, false);
        lambda$2021760055 = new ComposableLambdaImpl(
                ComposableSingletons$TertiaryButtonKt$lambda$2021760055$1.INSTANCE, 2021760055, false);
        _lambda$_292179757 = new ComposableLambdaImpl(
                ComposableSingletons$TertiaryButtonKt$4.INSTANCE, -292179757, false);
    }

    /**
     * The "$ui_release" suffix is Kotlin's name mangling for internal members, so these getters
     * are meant for code in the same module only.
     */
    public static Function4 getLambda$_1867240626$ui_release() {
        return _lambda$_1867240626;
    }

    public static Function4 getLambda$_1869596427$ui_release() {
        return _lambda$_1869596427;
    }

    public static Function4 getLambda$_680223447$ui_release() {
        return _lambda$_680223447;
    }

    public static Function4 getLambda$1073676402$ui_release() {
        return lambda$1073676402;
    }

    public static Function4 getLambda$665066203$ui_release() {
        return lambda$665066203;
    }
}
