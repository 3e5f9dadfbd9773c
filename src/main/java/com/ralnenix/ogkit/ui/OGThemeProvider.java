package com.ralnenix.ogkit.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ralnenix.blossom.ui.theme.ThemeKt$$ExternalSyntheticLambda5;
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration;
import com.ralnenix.ogkit.ui.theme.OGThemeKt;

public final class OGThemeProvider implements ComposeThemeProvider {
    public final OGThemeConfiguration ogThemeConfiguration;

    public OGThemeProvider(OGThemeConfiguration ogThemeConfiguration) {
        this.ogThemeConfiguration = ogThemeConfiguration;
    }

    @Override
    public final void ComposeTheme(ComposableLambdaImpl content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2064914144);
        // 32 means this provider changed and 16 means it is unchanged. Masking with 0x13 gives 18
        // only when nothing changed, and only then may the composer skip.
        if ((((composerImpl.changed(this) ? 32 : 16) | changed) & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Passing 48 marks content as unchanged for the inner Theme call.
            OGThemeKt.Theme(ogThemeConfiguration, content, composerImpl, 48);
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        // The scope is null when nothing can recompose, so a restart block is only installed when
        // a scope exists.
        if (scope != null) {
            // Re-invokes this composable on recomposition
            scope.block = new ThemeKt$$ExternalSyntheticLambda5(changed, 10, this, content);
        }
    }
}
