/*
 * Supplies two composable bodies that draw uppercased button labels for the dialog, with the
 * variant field choosing which. Each takes a scope, a composer and changed flags. Each reads a
 * localized string, uppercases it, looks up the button label style from the composition local and
 * draws Text with a modifier from keyboardFocusBorder. The cancel branch reads its string from the
 * general section and the settings branch from the push-notifications section.
 */
package com.ralnenix.ogkit.push.ui;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import com.ralnenix.appkit.l10n.OGL10nKt;
import com.ralnenix.ogkit.ui.theme.OGThemeKt;
import com.ralnenix.ogkit.ui.theme.OGTypography;
import com.ralnenix.ogkit.ui.theme.OGTypography$Button$Label;

import io.ktor.http.QueryKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.jvm.functions.Function3;

/**
 * Button labels of the dialog; variant 0 is the cancel button, variant 1 the settings button.
 */
public final class ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$_27655633$1 implements Function3 {
    public static final ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$_27655633$1 INSTANCE = new ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$_27655633$1(0);
    public static final ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$_27655633$1 INSTANCE$1 = new ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$_27655633$1(1);
    /**
     * 0 selects the cancel branch, and any other value, as in INSTANCE$1, selects the settings
     * branch.
     */
    public final int variant;

    public ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$_27655633$1(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                // Mask 17 tests bits 0 and 4 together, and skipping needs bit 4 set with bit 0
                // clear: changed 16 gives 16 and may skip, while changed 17 gives 17 and always
                // renders.
                if ((((Number) changedObject).intValue() & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    UnsignedKt.getGeneral(OGThemeKt.getL10n(composer));
                    // Locale.ROOT makes the uppercase conversion independent of the device locale,
                    // so the same key yields the same capitals everywhere.
                    String upperCase = OGL10nKt.getString("general.cancel").toUpperCase(Locale.ROOT);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1238590099);
                    OGTypography typography = (OGTypography) composerImpl.consume(OGThemeKt.LocalOGTypography);
                    composerImpl.end(false);
                    OGTypography$Button$Label label = typography.button.label;
                    // Unlike the title text, this call passes a modifier, obtained from
                    // keyboardFocusBorder with the current composer.
                    TextKt.Text__4IGK_g(upperCase, QueryKt.keyboardFocusBorder(composer, Modifier.Companion_2), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, label.M, composer, 0, 0, 65532);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 17) == 16 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    UnsignedKt.getPushNotifications(OGThemeKt.getL10n(composer2));
                    String upperCase2 = OGL10nKt.getString("pushNotifications.settings.dialogMissingSystemPermission.settings.button").toUpperCase(Locale.ROOT);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    composerImpl2.startReplaceGroup(1238590099);
                    OGTypography typography2 = (OGTypography) composerImpl2.consume(OGThemeKt.LocalOGTypography);
                    composerImpl2.end(false);
                    OGTypography$Button$Label label2 = typography2.button.label;
                    // Identical to the cancel branch except for the string key.
                    TextKt.Text__4IGK_g(upperCase2, QueryKt.keyboardFocusBorder(composer2, Modifier.Companion_2), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, label2.M, composer2, 0, 0, 65532);
                }
                return Unit.INSTANCE;
        }
    }
}
