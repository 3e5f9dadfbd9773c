/*
 * Builds navigation targets for the two inbox screens, pairing each typed route with a URL built
 * from InboxUrls.
 */
package com.ralnenix.ogkit.inbox.ui

import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator

internal class InboxNavigatorImpl(
    navigator: Navigator,
    private val inboxUrls: InboxUrls
) : InboxNavigator(navigator) {
    /**
     * The URL is messageUri with the id appended directly and no separator, so for id "42" it is
     * messageUri followed by "42". The deep link goes only into the route.
     */
    override fun getMessageNavigation(messageId: String, deepLink: String?): Navigation.JetpackNavigation {
        return Navigation.JetpackNavigation(
            route = InboxMessageRoute(messageId, deepLink = deepLink),
            url = "${inboxUrls.messageUri}$messageId"
        )
    }

    /**
     * The overview URL is fixed, and the deep link travels only in the route.
     */
    override fun getOverviewNavigation(deepLink: String?): Navigation.JetpackNavigation {
        return Navigation.JetpackNavigation(
            route = InboxOverviewRoute(deepLink),
            url = inboxUrls.overviewUri
        )
    }
}
