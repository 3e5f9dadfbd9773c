package com.ralnenix.blossom.web

import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec

/**
 * Registers web UI components in the element catalog with priority 100: the web screen's top app
 * bar, under the "web_topAppBar" id that WebScreen retrieves it with.
 */
class WebUIComponentElementCatalogContributor : ElementCatalogContributorImpl(
    100,
    {
        addCatalogRegistration<TopAppBarSpec>(
            id = "web_topAppBar",
            registerScope = `ComposableSingletons$WebUIComponentElementCatalogContributorKt`.`lambda$_444698812`,
        )
    },
)
