package com.ralnenix.ogkit.navigation;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.ralnenix.ogkit.ui.theme.OGThemeKt$$ExternalSyntheticLambda0;

/**
 * Static composition locals exposing the current tab context, one plain and one Safe variant.
 */
public abstract class TabContextKt {
    public static final StaticProvidableCompositionLocal LocalTabContext;
    public static final StaticProvidableCompositionLocal SafeLocalTabContext;

    static {
        LocalTabContext = new StaticProvidableCompositionLocal(new OGThemeKt$$ExternalSyntheticLambda0(10));
        SafeLocalTabContext = new StaticProvidableCompositionLocal(new OGThemeKt$$ExternalSyntheticLambda0(11));
    }
}
