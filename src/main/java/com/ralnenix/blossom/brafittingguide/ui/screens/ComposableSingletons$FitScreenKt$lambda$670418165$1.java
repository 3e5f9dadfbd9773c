/*
 * Draws the theme's 32x32 info icon tinted with the primary100 colour, with no content
 * description, unless the composer can skip this group. A single INSTANCE is shared by all
 * callers.
 */
package com.ralnenix.blossom.brafittingguide.ui.screens;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.ralnenix.blossom.ui.theme.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$FitScreenKt$lambda$670418165$1 implements Function2 {
    public static final ComposableSingletons$FitScreenKt$lambda$670418165$1 INSTANCE = new ComposableSingletons$FitScreenKt$lambda$670418165$1();

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        ComposerImpl composerImpl;
        // The cast to ComposerImpl runs only when the low two flag bits equal 2, e.g. 6 & 3 == 2.
        // Otherwise the icon is drawn every time.
        if ((((Number) changedParam).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Theme.INSTANCE.getClass();
            // Passes null as the description, so the icon carries no accessibility text, and 48 as
            // the changed value.
            IconKt.Icon_ww6aTOc(Theme.getAssets(composer).get__32x32().getInfo().getPainter(composer), null, null,
                    Theme.getColors(composer).getPrimary().getPrimary100_0d7_KjU(), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
