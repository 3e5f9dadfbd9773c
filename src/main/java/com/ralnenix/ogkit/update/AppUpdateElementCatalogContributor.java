/*
 * Adds nothing of its own: it passes the given Function1 to ElementCatalogContributorImpl, whose
 * code defines all behavior.
 */
package com.ralnenix.ogkit.update;

import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

import kotlin.jvm.functions.Function1;

public final class AppUpdateElementCatalogContributor extends ElementCatalogContributorImpl {
    public AppUpdateElementCatalogContributor(Function1 function) {
        super(function);
    }
}
