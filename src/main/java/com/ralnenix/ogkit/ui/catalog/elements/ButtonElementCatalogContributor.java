/*
 * Button catalog contributor that adds no behaviour and passes its function unchanged to the
 * ElementCatalogContributorImpl constructor.
 */
package com.ralnenix.ogkit.ui.catalog.elements;

import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

import kotlin.jvm.functions.Function1;

public final class ButtonElementCatalogContributor extends ElementCatalogContributorImpl {
    public ButtonElementCatalogContributor(Function1 function) {
        super(function);
    }
}
