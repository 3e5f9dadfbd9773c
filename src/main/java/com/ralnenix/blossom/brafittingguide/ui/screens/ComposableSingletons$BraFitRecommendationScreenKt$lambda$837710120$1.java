/*
 * Draws the theme's 32x32 info icon, tinted with the primary100 colour and described for
 * accessibility by a localized string, unless the composer can skip this group. It is shared
 * through a single INSTANCE.
 */
package com.ralnenix.blossom.brafittingguide.ui.screens;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;

import com.ralnenix.appkit.l10n.OGL10nKt;
import com.ralnenix.blossom.ui.theme.Theme;
import com.ralnenix.blossom.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$BraFitRecommendationScreenKt$lambda$837710120$1 implements Function2 {
    public static final ComposableSingletons$BraFitRecommendationScreenKt$lambda$837710120$1 INSTANCE = new ComposableSingletons$BraFitRecommendationScreenKt$lambda$837710120$1();

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        ComposerImpl composerImpl;
        // Because of the short-circuit, the composer is cast to ComposerImpl only when the low two
        // flag bits equal 2, e.g. 2 or 6. Any other value always draws the icon.
        if ((((Number) changedParam).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Only touches the singleton; the accessors that follow are static and read their
            // values from the composer.
            Theme.INSTANCE.getClass();
            Painter painter = Theme.getAssets(composer).get__32x32().getInfo().getPainter(composer);
            long primary100_0d7_KjU = Theme.getColors(composer).getPrimary().getPrimary100_0d7_KjU();
            // The result of getBfg is discarded; the description comes from the fixed key on the
            // next line.
            UnsignedKt.getBfg(ThemeKt.getL10n(composer));
            // Unlike the FitScreen icon, this one passes a localized description and a changed
            // value of 0 instead of 48.
            IconKt.Icon_ww6aTOc(painter, OGL10nKt.getString("bfg.moreInfo.accessibility"), null, primary100_0d7_KjU,
                    composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
