/*
 * A singleton composable lambda that draws FloatingDetectiveButton, skipping that work when
 * Compose reports nothing changed.
 */
package com.ralnenix.blossom.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import coil3.util.FileSystemsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$AccountScreenKt$1 implements Function2 {
    public static final ComposableSingletons$AccountScreenKt$1 INSTANCE = new ComposableSingletons$AccountScreenKt$1();

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean no inputs changed, so an already-composed group may be
        // skipped.
        if ((((Number) i).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Reached on first composition or whenever the composer is not skipping.
        FileSystemsKt.FloatingDetectiveButton(0, composer);
        return Unit.INSTANCE;
    }
}
