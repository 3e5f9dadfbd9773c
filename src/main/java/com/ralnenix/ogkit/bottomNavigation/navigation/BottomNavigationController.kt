/*
 * Declares bottom-navigation tab state as a contract: the menu entries, the current tab id as a
 * StateFlow, a back stack of tab ids, invalidated tabs and open-tab events. The restore methods
 * take ArrayLists to set the back stack and invalidated ids again.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.TabContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface BottomNavigationController {
    val bottomNavigationMenu: Flow<List<BottomNavigationMenuEntry>>

    val currentTabId: StateFlow<String>

    val invalidatedTabIds: Set<String>

    val tabIdBackStack: List<String>

    val tabIds: List<String>

    /**
     * Each OpenTabEvent is wrapped in an Event, so getContentOrNullIfEventHasBeenHandled returns
     * it to the first caller and null to every later one.
     */
    val openTabEvents: Flow<Event<OpenTabEvent>>

    fun isTabInvalidated(tabId: String): Boolean

    fun onBackPressed()

    fun onEntrySelected(tabId: String)

    fun onTabRecreated(tabId: String)

    fun openTab(destination: Navigation.JetpackNavigation, showPreviousTab: Boolean)

    fun reset()

    /**
     * Restores the invalidated tab ids, the counterpart of invalidatedTabIds.
     */
    fun restoreInvalidatedTabIds(arrayList: ArrayList<String>)

    /**
     * Restores the tab back stack, the counterpart of tabIdBackStack.
     */
    fun restoreTabBackStack(arrayList: ArrayList<String>)

    fun getTabContext(tabId: String): TabContext
}
