/*
 * Hands its function straight to ElementCatalogContributorImpl and adds nothing, so all catalog
 * behaviour comes from there.
 */
package com.ralnenix.ogkit.inbox.ui;

import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

import kotlin.jvm.functions.Function1;

public final class InboxElementCatalogContributor extends ElementCatalogContributorImpl {
    public InboxElementCatalogContributor(Function1 function1) {
        super(function1);
    }
}
