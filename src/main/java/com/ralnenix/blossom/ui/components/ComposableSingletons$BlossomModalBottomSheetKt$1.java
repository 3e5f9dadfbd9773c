/*
 * Draws a Grabber with a null first argument and flags 0, as a (Composer, Integer) function shared
 * through INSTANCE.
 */
package com.ralnenix.blossom.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.ralnenix.blossom.ui.components.controls.GrabberKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$BlossomModalBottomSheetKt$1 implements Function2 {
    public static final ComposableSingletons$BlossomModalBottomSheetKt$1 INSTANCE = new ComposableSingletons$BlossomModalBottomSheetKt$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Skips only when the low two flag bits equal 2 and the composer reports skipping; for
        // example, flags 6 (binary 110) give 2 and may skip, while 7 gives 3 and draws.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            GrabberKt.Grabber(null, composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
