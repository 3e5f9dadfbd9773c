package com.ralnenix.blossom.productdetail.productreviewspage.ui;

import com.ralnenix.blossom.push.PushKoinModuleContributor$$ExternalSyntheticLambda0;
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

public final class ProductReviewsElementCatalogContributor extends ElementCatalogContributorImpl {

  public static final int $stable = ElementCatalogContributorImpl.$stable;

  /** Create instance */
  public ProductReviewsElementCatalogContributor() {
    // Catalog entries come from the PushKoinModuleContributor$$ExternalSyntheticLambda0 built with
    // 6, which is passed unchanged to the superclass.
    super(new PushKoinModuleContributor$$ExternalSyntheticLambda0(6));
  }
}
