package com.ralnenix.ogkit.ui.compose;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.ralnenix.ogkit.ui.theme.OGThemeKtDefaults;

public abstract class LocalArgumentsKt {
    public static final StaticProvidableCompositionLocal LocalArguments;

    static {
        // The default factory supplies the value when no provider for LocalArguments is present;
        // 28 selects which default it builds.
        OGThemeKtDefaults defaultFactory = new OGThemeKtDefaults(28);
        // Static local: providing a new value recomposes the whole subtree rather than tracking
        // reads.
        LocalArguments = new StaticProvidableCompositionLocal(defaultFactory);
    }
}
