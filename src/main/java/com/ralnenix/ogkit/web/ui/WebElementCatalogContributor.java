/*
 * Forwards the given Function1 unchanged to the ElementCatalogContributorImpl constructor and
 * declares no further fields or methods.
 */
package com.ralnenix.ogkit.web.ui;

import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

import kotlin.jvm.functions.Function1;

public final class WebElementCatalogContributor extends ElementCatalogContributorImpl {
    public WebElementCatalogContributor(Function1 function) {
        super(function);
    }
}
