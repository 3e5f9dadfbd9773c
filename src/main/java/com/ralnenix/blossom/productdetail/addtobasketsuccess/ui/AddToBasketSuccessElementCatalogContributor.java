package com.ralnenix.blossom.productdetail.addtobasketsuccess.ui;

import com.ralnenix.blossom.ogkitcompat.MainActivity$$ExternalSyntheticLambda2;
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

public final class AddToBasketSuccessElementCatalogContributor extends ElementCatalogContributorImpl {

  public static final int $stable = ElementCatalogContributorImpl.$stable;

  /** Create instance */
  public AddToBasketSuccessElementCatalogContributor() {
    // Catalog entries come from the MainActivity$$ExternalSyntheticLambda2 built with 23, which is
    // passed unchanged to ElementCatalogContributorImpl.
    super(new MainActivity$$ExternalSyntheticLambda2(23));
  }
}
