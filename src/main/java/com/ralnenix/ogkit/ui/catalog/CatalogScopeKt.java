package com.ralnenix.ogkit.ui.catalog;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.ralnenix.ogkit.ui.theme.OGThemeKt$$ExternalSyntheticLambda0;

public abstract class CatalogScopeKt {
    public static final StaticProvidableCompositionLocal LocalCatalogScope;

    static {
        OGThemeKt$$ExternalSyntheticLambda0 lambda = new OGThemeKt$$ExternalSyntheticLambda0(25);
        // Static local: changing the provided value recomposes the whole subtree below the
        // provider, not just its readers.
        LocalCatalogScope = new StaticProvidableCompositionLocal(lambda);
    }
}
