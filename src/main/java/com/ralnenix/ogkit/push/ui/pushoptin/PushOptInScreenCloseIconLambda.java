/*
 * Draws the push opt-in close icon as a composable body: it reads OGAssets and OGColors from their
 * composition locals and renders the close painter tinted with colors.primary.primary100, with no
 * content description. One shared INSTANCE serves every call because the lambda holds no state.
 */
package com.ralnenix.ogkit.push.ui.pushoptin;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;

import com.ralnenix.ogkit.ui.theme.OGAssets;
import com.ralnenix.ogkit.ui.theme.OGColors;
import com.ralnenix.ogkit.ui.theme.OGThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PushOptInScreenCloseIconLambda implements Function2 {
    public static final PushOptInScreenCloseIconLambda INSTANCE = new PushOptInScreenCloseIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skippingComposer;
        // Low two bits equal to 2 together with a skipping composer let this call reuse its
        // previous output through skipToGroupEnd instead of redrawing.
        if ((((Number) changedArg).intValue() & 3) == 2
                && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each composition local read sits in its own replace group closed by end(false), so
            // the group structure is identical on every recomposition.
            composerImpl.startReplaceGroup(-1907571393);
            OGAssets assets = (OGAssets) composerImpl.consume(OGThemeKt.LocalOGAssets);
            composerImpl.end(false);
            Painter painter = assets.icons.close.getPainter(composer);
            composerImpl.startReplaceGroup(1885250450);
            OGColors colors = (OGColors) composerImpl.consume(OGThemeKt.LocalOGColors);
            composerImpl.end(false);
            // Modifier and content description are null; 48 and 4 are passed through unchanged as
            // Icon's flag arguments.
            IconKt.Icon_ww6aTOc(painter, null, null, colors.primary.primary100, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
