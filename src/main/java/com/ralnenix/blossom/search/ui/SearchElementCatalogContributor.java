package com.ralnenix.blossom.search.ui;

import com.ralnenix.blossom.settings.ui.SettingsScreenKt$$ExternalSyntheticLambda6;
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

public final class SearchElementCatalogContributor extends ElementCatalogContributorImpl {

  public static final int $stable = ElementCatalogContributorImpl.$stable;

  /** Create instance */
  public SearchElementCatalogContributor() {
    // Catalog entries come from the SettingsScreenKt$$ExternalSyntheticLambda6 built with 3, which
    // is passed unchanged to ElementCatalogContributorImpl.
    super(new SettingsScreenKt$$ExternalSyntheticLambda6(3));
  }
}
