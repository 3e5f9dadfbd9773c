/*
 * Holds eleven composable lambda instances in static fields, each built once in the static
 * initialiser by wrapping a shared body object in a ComposableLambdaImpl. Callers reach them
 * through the static getters, which return the stored object rather than allocating a new lambda
 * on each call. Five fields are typed Function4 and six are typed Function3.
 */
package com.ralnenix.blossom.ui.components.controls.button;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// Shared composable lambda instances of the tertiary button, keyed by their source hash,
// so that they are created once instead of on every recomposition.
public final class ComposableSingletons$TertiaryButtonKt {
    /**
     * Single shared instance; all state is static, so the object itself carries no fields.
     */
    public static final ComposableSingletons$TertiaryButtonKt INSTANCE = new ComposableSingletons$TertiaryButtonKt();
    /**
     * The digits in each field's name match the key passed to its ComposableLambdaImpl, and a
     * leading underscore marks a negative key: _lambda$_1867240626, for example, holds key
     * -1867240626.
     */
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
        // Every wrapper receives false as its second argument and a body taken from that body
        // class's INSTANCE field, so each wrapper keeps one fixed body object for as long as the
        // class stays loaded.
        lambda$1073676402 = new ComposableLambdaImpl(
                1073676402, false, ComposableSingletons$TertiaryButtonKt$lambda$1073676402$1.INSTANCE);
        _lambda$_1867240626 = new ComposableLambdaImpl(
                -1867240626, false, ComposableSingletons$TertiaryButtonKt$2.INSTANCE);
        _lambda$_680223447 = new ComposableLambdaImpl(
                -680223447, false, ComposableSingletons$TertiaryButtonKt$5.INSTANCE);
        _lambda$_1869596427 = new ComposableLambdaImpl(
                -1869596427, false, ComposableSingletons$TertiaryButtonKt$3.INSTANCE);
        lambda$665066203 = new ComposableLambdaImpl(
                665066203, false, ComposableSingletons$TertiaryButtonKt$lambda$665066203$1.INSTANCE);
        _lambda$_1151974148 = new ComposableLambdaImpl(
                -1151974148, false, ComposableSingletons$TertiaryButtonKt$1.INSTANCE);
        lambda$518767768 = new ComposableLambdaImpl(
                518767768, false, ComposableSingletons$TertiaryButtonKt$lambda$518767768$1.INSTANCE);
        lambda$2063837610 = new ComposableLambdaImpl(
                2063837610, false, ComposableSingletons$TertiaryButtonKt$lambda$2063837610$1.INSTANCE);
        lambda$1668848454 = new ComposableLambdaImpl(
                1668848454, false, ComposableSingletons$TertiaryButtonKt$lambda$1668848454$1.INSTANCE);
        lambda$2021760055 = new ComposableLambdaImpl(
                2021760055, false, ComposableSingletons$TertiaryButtonKt$lambda$2021760055$1.INSTANCE);
        _lambda$_292179757 = new ComposableLambdaImpl(
                -292179757, false, ComposableSingletons$TertiaryButtonKt$4.INSTANCE);
    }

    /**
     * Each getter only reads a field that is assigned in the static block, so after class loading
     * it never returns null, and repeated calls return the identical instance.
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
