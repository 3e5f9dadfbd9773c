package com.ralnenix.blossom.ogkitcompat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.ralnenix.blossom.ui.components.controls.GrabberKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose body that draws the Grabber with no modifier.
 */
public final class ComposableSingletons$MainActivityKt$1 implements Function2 {
    public static final ComposableSingletons$MainActivityKt$1 INSTANCE = new ComposableSingletons$MainActivityKt$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of this value say whether the caller's inputs changed.
        int changed = ((Number) obj2).intValue();
        // Skip recomposition when inputs are unchanged and the composer allows skipping
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Passes null for the modifier and 0 as the change flags, so Grabber works out its own
            // state.
            GrabberKt.Grabber(null, composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
