package com.ralnenix.ogkit.push.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$LinkToSystemSettingsDialogKt {
    /**
     * Each wrapper is built once and shared. The int key equals the number in the field name and
     * must stay distinct across these four.
     */
    public static final ComposableLambdaImpl lambda$128324909 = new ComposableLambdaImpl(ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$_27655633$1.INSTANCE$1, 128324909, false);
    public static final ComposableLambdaImpl _lambda$_27655633 = new ComposableLambdaImpl(ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$_27655633$1.INSTANCE, -27655633, false);
    public static final ComposableLambdaImpl lambda$2140309683 = new ComposableLambdaImpl(ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$2062319412$1.INSTANCE$1, 2140309683, false);
    public static final ComposableLambdaImpl lambda$2062319412 = new ComposableLambdaImpl(ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$2062319412$1.INSTANCE, 2062319412, false);
}
