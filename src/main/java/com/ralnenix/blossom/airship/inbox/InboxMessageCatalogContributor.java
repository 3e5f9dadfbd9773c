package com.ralnenix.blossom.airship.inbox;

import com.ralnenix.appkit.tracking.ModuleKt$$ExternalSyntheticLambda1;
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

/**
 * Registers the inbox message element with the shared catalog.
 */
public final class InboxMessageCatalogContributor extends ElementCatalogContributorImpl {
    public static final int $stable = ElementCatalogContributorImpl.$stable;

    public InboxMessageCatalogContributor() {
        super(10, new ModuleKt$$ExternalSyntheticLambda1(29));
    }
}
