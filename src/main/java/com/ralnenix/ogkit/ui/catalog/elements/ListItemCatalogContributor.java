/*
 * List-item catalog contributor that adds no behaviour and passes its function unchanged to
 * ElementCatalogContributorImpl.
 */
package com.ralnenix.ogkit.ui.catalog.elements;

import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

import kotlin.jvm.functions.Function1;

public final class ListItemCatalogContributor extends ElementCatalogContributorImpl {
    public ListItemCatalogContributor(Function1 function) {
        super(function);
    }
}
