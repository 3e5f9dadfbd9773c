package com.ralnenix.blossom.ui.components;

import com.ralnenix.blossom.ui.UiKoinModuleContributor$$ExternalSyntheticLambda0;
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

public final class SunshineUIComponentElementCatalogContributor extends ElementCatalogContributorImpl {
    public static final int $stable = ElementCatalogContributorImpl.$stable;

    public SunshineUIComponentElementCatalogContributor() {
        // Passes 100 and the shared lambda with selector 17 to the base catalog contributor, which
        // decides how both are used.
        super(100, new UiKoinModuleContributor$$ExternalSyntheticLambda0(17));
    }
}
