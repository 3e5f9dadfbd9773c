package com.ralnenix.ogkit.inbox.ui

import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator

/**
 * Builds the navigations to the inbox screens; [navigator] performs them.
 */
abstract class InboxNavigator(val navigator: Navigator) {
    abstract fun getMessageNavigation(messageId: String, deepLink: String? = null): Navigation.JetpackNavigation

    abstract fun getOverviewNavigation(deepLink: String?): Navigation.JetpackNavigation
}
