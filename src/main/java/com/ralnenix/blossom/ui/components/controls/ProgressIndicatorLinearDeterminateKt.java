package com.ralnenix.blossom.ui.components.controls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import com.ralnenix.blossom.ui.UiKoinModuleContributor$$ExternalSyntheticLambda1;
import com.ralnenix.blossom.ui.theme.Theme;

public abstract class ProgressIndicatorLinearDeterminateKt {
    /**
     * The parameter i is the changed mask the caller passes in, not a progress value.
     */
    public static final void ProgressIndicatorLinearDeterminate(int i, Composer composer) {
        ComposerImpl composerStartRestartGroup = (ComposerImpl) composer;
        composerStartRestartGroup.startRestartGroup(-1664762819);
        // A nonzero mask or a composer that is not skipping forces the bar to be drawn again.
        if (i != 0 || !composerStartRestartGroup.getSkipping()) {
            // The bar spans the full width and is 4 dp tall.
            Modifier modifierHeight = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(Modifier.Companion_2, 1.0f), 4);
            // Primary100 colours the indicator and Primary50 the track. The trailing 6 and 8 are
            // the changed and default masks for this call.
            ProgressIndicatorKt.LinearProgressIndicator_2cYBFYY(modifierHeight,
                    Theme.getColors(composerStartRestartGroup).getPrimary().getPrimary100_0d7_KjU(),
                    Theme.getColors(composerStartRestartGroup).getPrimary().getPrimary50_0d7_KjU(),
                    composerStartRestartGroup, 6, 8);
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // On restart, the function reruns with the same mask so only this function recomposes.
            scopeUpdateScopeEndRestartGroup.block = new UiKoinModuleContributor$$ExternalSyntheticLambda1(i, 8);
        }
    }
}
