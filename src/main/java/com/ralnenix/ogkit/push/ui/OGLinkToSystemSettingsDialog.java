/*
 * Implements the dialog as a restartable composable that forwards both callbacks to
 * BundleKt.LinkToSystemSettingsDialog and skips that call when nothing has changed.
 */
package com.ralnenix.ogkit.push.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.core.os.BundleKt;
import androidx.lifecycle.compose.LifecycleEffectKt$$ExternalSyntheticLambda4;

import kotlin.jvm.functions.Function1;

public final class OGLinkToSystemSettingsDialog implements LinkToSystemSettingsDialog {
    public final void invoke(Function1 onFinished, Function1 openSystemSettings, Composer composer, int changed) {
        int changedFlag;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1550133288);
        if (composerImpl.changedInstance(onFinished)) {
            changedFlag = 4;
        } else {
            changedFlag = 2;
        }
        int dirty = changedFlag | changed;
        // Only onFinished is compared here (4 means changed, 2 means unchanged). Skipping needs
        // dirty & 19 = 18, so changed 16 with the same onFinished gives 18 and may skip, while a
        // new onFinished gives 20 & 19 = 16 and renders.
        if ((dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            BundleKt.LinkToSystemSettingsDialog(onFinished, openSystemSettings, composerImpl, dirty & 126);
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps this instance, both callbacks and the original changed
            // value, so the scope can call this method again with them.
            endRestartGroup.block = new LifecycleEffectKt$$ExternalSyntheticLambda4(this, onFinished, openSystemSettings, changed, 24);
        }
    }
}
