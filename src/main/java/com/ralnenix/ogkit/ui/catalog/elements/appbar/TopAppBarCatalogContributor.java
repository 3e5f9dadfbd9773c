/*
 * Passes a provider function straight to ElementCatalogContributorImpl and adds no state or
 * behaviour of its own.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar;

import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

import kotlin.jvm.functions.Function1;

public final class TopAppBarCatalogContributor extends ElementCatalogContributorImpl {
    public TopAppBarCatalogContributor(Function1 provider) {
        super(provider);
    }
}
