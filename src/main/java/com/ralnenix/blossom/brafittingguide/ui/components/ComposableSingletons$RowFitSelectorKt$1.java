/*
 * Provides a single shared content lambda that emits nothing; its only work is to skip to the
 * group end when the composer allows it.
 */
package com.ralnenix.blossom.brafittingguide.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$RowFitSelectorKt$1 implements Function2 {
    public static final ComposableSingletons$RowFitSelectorKt$1 INSTANCE = new ComposableSingletons$RowFitSelectorKt$1();

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        // Skipping is considered only when the two low bits of the flags equal 2, e.g. 6 & 3 == 2;
        // a value of 3 or 1 falls straight through. The cast to ComposerImpl happens only inside
        // this branch.
        if ((((Number) changedParam).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
