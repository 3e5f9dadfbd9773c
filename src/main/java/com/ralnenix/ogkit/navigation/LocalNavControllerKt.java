package com.ralnenix.ogkit.navigation;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.ralnenix.ogkit.ui.theme.OGThemeKt$$ExternalSyntheticLambda0;

/**
 * Static composition locals exposing the navigation controller to composables further down the
 * tree.
 */
public abstract class LocalNavControllerKt {
    public static final StaticProvidableCompositionLocal LocalNavController;
    public static final StaticProvidableCompositionLocal SafeLocalNavController;

    static {
        // Two locals with differently configured default factories; the Safe variants use defaults
        // 9 and 11 instead of 8 and 10.
        LocalNavController = new StaticProvidableCompositionLocal(new OGThemeKt$$ExternalSyntheticLambda0(8));
        SafeLocalNavController = new StaticProvidableCompositionLocal(new OGThemeKt$$ExternalSyntheticLambda0(9));
    }
}
