/*
 * Supplies two composable bodies that draw the missing-system-permission dialog title, one
 * singleton per variant, with the variant field choosing the branch in invoke. Both branches read
 * the same localized string and take the typography from the composition local. They differ only
 * in the text style passed to Text.
 */
package com.ralnenix.ogkit.push.ui;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.ralnenix.appkit.l10n.OGL10nKt;
import com.ralnenix.ogkit.ui.theme.OGThemeKt;
import com.ralnenix.ogkit.ui.theme.OGTypography;

import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.jvm.functions.Function2;

/**
 * Title text of the dialog; variant 0 uses the copy style, variant 1 the headline style.
 */
public final class ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$2062319412$1 implements Function2 {
    public static final ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$2062319412$1 INSTANCE = new ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$2062319412$1(0);
    public static final ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$2062319412$1 INSTANCE$1 = new ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$2062319412$1(1);
    /**
     * Set once by the constructor: 0 selects the first branch, and any other value selects the
     * default branch, so INSTANCE$1 (1) takes the headline path.
     */
    public final int variant;

    public ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$2062319412$1(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                // The body is skipped only when the low two bits of the changed flags equal 2 and
                // the composer is skipping; for example, changed 2 gives 2 & 3 = 2 and may skip,
                // while changed 0 gives 0 and always renders.
                if ((((Number) changedObject).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    UnsignedKt.getPushNotifications(OGThemeKt.getL10n(composer));
                    String title = OGL10nKt.getString("pushNotifications.settings.dialogMissingSystemPermission.title");
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The typography lookup is wrapped in its own replace group, which is closed
                    // again before Text so the groups stay balanced around the composition-local
                    // read.
                    composerImpl.startReplaceGroup(1238590099);
                    OGTypography typography = (OGTypography) composerImpl.consume(OGThemeKt.LocalOGTypography);
                    composerImpl.end(false);
                    TextKt.Text__4IGK_g(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, typography.copy.M, composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    UnsignedKt.getPushNotifications(OGThemeKt.getL10n(composer2));
                    String title2 = OGL10nKt.getString("pushNotifications.settings.dialogMissingSystemPermission.title");
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    composerImpl2.startReplaceGroup(1238590099);
                    OGTypography typography2 = (OGTypography) composerImpl2.consume(OGThemeKt.LocalOGTypography);
                    composerImpl2.end(false);
                    // Only this style argument differs from the first branch.
                    TextKt.Text__4IGK_g(title2, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, typography2.headline.L, composer2, 0, 0, 65534);
                }
                return Unit.INSTANCE;
        }
    }
}
