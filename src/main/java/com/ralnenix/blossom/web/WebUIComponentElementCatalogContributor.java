package com.ralnenix.blossom.web;

import com.ralnenix.ogkit.gallery.ImageGalleryKt$$ExternalSyntheticLambda0;
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

/**
 * Registers web UI components in the element catalog with priority 100 and the shared lambda
 * selected by case 10.
 */
public final class WebUIComponentElementCatalogContributor extends ElementCatalogContributorImpl {
    public static final int $stable = ElementCatalogContributorImpl.$stable;

    public WebUIComponentElementCatalogContributor() {
        super(100, new ImageGalleryKt$$ExternalSyntheticLambda0(10));
    }
}
