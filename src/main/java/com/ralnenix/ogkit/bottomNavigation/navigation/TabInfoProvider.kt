package com.ralnenix.ogkit.bottomNavigation.navigation

open class TabInfoProvider {

    /**
     * Converts the name of the tab to an id.
     * By default the tab name is used as id.
     */
    open fun getTabId(tabName: String): String {
        // Subclasses can override this when tab names and ids differ.
        return tabName
    }

}
