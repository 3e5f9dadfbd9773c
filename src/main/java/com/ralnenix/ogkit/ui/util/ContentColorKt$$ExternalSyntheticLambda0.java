/*
 * Holds a color and one object, and when invoked with a Composer it runs one of three composable
 * functions chosen by $r8$classId. Each call gets the stored color, f$1 cast to the type that
 * function takes, the composer, and flags from updateChangedFlags(1). Every branch returns
 * Unit.INSTANCE.
 */
package com.ralnenix.ogkit.ui.util;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.secrets.SecretsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.slf4j.MDC;

public final class ContentColorKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int $r8$classId;
    public final long f$0;
    public final Object f$1;

    /**
     * The changed argument is accepted but never stored, so it has no effect on invoke.
     */
    public ContentColorKt$$ExternalSyntheticLambda0(long color, Object content, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = color;
        this.f$1 = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Ids 0 and 1 select the two MDC calls, and any other id falls to the default branch.
        // There f$1 must be a Modifier, or the cast throws ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                MDC.asContentColorFor_Iv8Zu3U(this.f$0, (ComposableLambdaImpl) this.f$1, (Composer) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                MDC.WithContentColor_Iv8Zu3U(this.f$0, (ComposableLambdaImpl) this.f$1, (Composer) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                SecretsKt.DefaultGalleryLoadingIndicator_Iv8Zu3U(this.f$0, (Modifier) this.f$1, (Composer) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
