package com.ralnenix.blossom.productdetail.productdetailpage.ui;

import com.ralnenix.blossom.ogkitcompat.MainActivity$$ExternalSyntheticLambda2;
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

public final class ProductDetailElementCatalogContributor extends ElementCatalogContributorImpl {

  public static final int $stable = ElementCatalogContributorImpl.$stable;

  /** Create instance */
  public ProductDetailElementCatalogContributor() {
    // This uses the same class as AddToBasketSuccessElementCatalogContributor, but with 26 instead
    // of 23.
    super(new MainActivity$$ExternalSyntheticLambda2(26));
  }
}
