/*
 * Holds four composable lambdas, each a ComposableLambdaImpl with a fixed integer key and false as
 * its second argument, and each wrapping one variant singleton. Two wrap the settings and cancel
 * button labels from the _27655633 class, and two wrap the headline and copy titles from the
 * 2062319412 class.
 */
package com.ralnenix.ogkit.push.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$LinkToSystemSettingsDialogKt {
    public static final ComposableLambdaImpl lambda$128324909 = new ComposableLambdaImpl(128324909, false, ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$_27655633$1.INSTANCE$1);
    public static final ComposableLambdaImpl _lambda$_27655633 = new ComposableLambdaImpl(-27655633, false, ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$_27655633$1.INSTANCE);
    public static final ComposableLambdaImpl lambda$2140309683 = new ComposableLambdaImpl(2140309683, false, ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$2062319412$1.INSTANCE$1);
    public static final ComposableLambdaImpl lambda$2062319412 = new ComposableLambdaImpl(2062319412, false, ComposableSingletons$LinkToSystemSettingsDialogKt$lambda$2062319412$1.INSTANCE);
}
