package com.ralnenix.blossom.ogkitcompat.navigation

import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider

/**
 * Maps the tab names of OG-Kit's default tab bar to the tab IDs used in Blossom.
 */
class BlossomTabInfoProvider : TabInfoProvider() {

    /**
     * Only these two names are renamed; any other name, including an empty one, passes through
     * unchanged.
     */
    override fun getTabId(tabName: String): String = when (tabName) {
        "basket" -> "cart"
        "account" -> "profile"
        else -> tabName
    }
}
