/*
 * Hands its function straight to ElementCatalogContributorImpl and adds nothing, so catalog
 * behaviour comes entirely from the base class.
 */
package com.ralnenix.ogkit.gallery.elements;

import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

import kotlin.jvm.functions.Function1;

public final class GalleryElementCatalogContributor extends ElementCatalogContributorImpl {
    public GalleryElementCatalogContributor(Function1 function1) {
        super(function1);
    }
}
