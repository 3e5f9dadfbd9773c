/*
 * Wraps a fixed resource id in a two-argument function that, when invoked with a Composer, calls
 * UtilsKt.BfgLottieAnimation with that id.
 */
package com.ralnenix.blossom.brafittingguide.ui.components;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;

import io.ktor.network.util.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BfgLottieAnimationKt$$ExternalSyntheticLambda2 implements Function2 {
    public final int resId;

    /**
     * The second argument is not stored and has no effect.
     */
    public BfgLottieAnimationKt$$ExternalSyntheticLambda2(int resId, int unused) {
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) changedParam).getClass();
        // Flags come from the constant 1, not from the caller's argument.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
        UtilsKt.BfgLottieAnimation(resId, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
