/*
 * Switch catalog contributor that adds no behaviour and passes its function unchanged to the
 * ElementCatalogContributorImpl constructor.
 */
package com.ralnenix.ogkit.ui.catalog.elements;

import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

import kotlin.jvm.functions.Function1;

public final class SwitchElementCatalogContributor extends ElementCatalogContributorImpl {
    public SwitchElementCatalogContributor(Function1 function) {
        super(function);
    }
}
