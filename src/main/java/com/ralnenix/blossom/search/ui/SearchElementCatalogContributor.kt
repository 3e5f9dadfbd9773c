package com.ralnenix.blossom.search.ui

import com.ralnenix.blossom.search.ui.components.SearchEntranceContent
import com.ralnenix.blossom.search.ui.components.SearchScreenSpec
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl

/**
 * Registers the search screen renderer: a SearchScreenSpec handed to the catalog is drawn by
 * SearchEntranceContent.
 */
class SearchElementCatalogContributor : ElementCatalogContributorImpl({
    register<SearchScreenSpec> { spec -> SearchEntranceContent(this, spec) }
})
