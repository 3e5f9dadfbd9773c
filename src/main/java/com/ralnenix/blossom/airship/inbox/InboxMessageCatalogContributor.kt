package com.ralnenix.blossom.airship.inbox

import com.ralnenix.blossom.airship.inbox.components.InboxInfoScreenContent
import com.ralnenix.blossom.airship.inbox.components.MessageOverviewContent
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoScreenSpec
import com.ralnenix.ogkit.inbox.ui.compose.InboxMessageOverviewSpec
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl

/**
 * Registers the inbox message row and the inbox info screen with the shared catalog, with
 * priority 10 (after the ogkit inbox contributor, so these take precedence).
 */
class InboxMessageCatalogContributor : ElementCatalogContributorImpl(
    10,
    {
        register<InboxMessageOverviewSpec>(MessageOverviewContent)
        register<InboxInfoScreenSpec>(InboxInfoScreenContent)
    },
)
