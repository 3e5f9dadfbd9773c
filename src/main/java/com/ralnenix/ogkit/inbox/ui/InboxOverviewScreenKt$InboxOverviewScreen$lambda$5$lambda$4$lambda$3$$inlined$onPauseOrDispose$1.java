/*
 * Result for a pause-or-dispose lifecycle effect whose callback is empty, so pausing or disposing
 * runs no cleanup.
 */
package com.ralnenix.ogkit.inbox.ui;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;

public final class InboxOverviewScreenKt$InboxOverviewScreen$lambda$5$lambda$4$lambda$3$$inlined$onPauseOrDispose$1 implements LifecyclePauseOrDisposeEffectResult {
    @Override
    public final void runPauseOrOnDisposeEffect() {
    }
}
