package com.ralnenix.ogkit.bottomNavigation.navigation;

import com.ralnenix.ogkit.navigation.Navigation$JetpackNavigation;
import com.ralnenix.ogkit.navigation.TabContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Tracks tabs, their back stack and which tabs are invalidated.
 */
public interface BottomNavigationController {
    Flow getBottomNavigationMenu();

    StateFlow getCurrentTabId();

    Set getInvalidatedTabIds();

    List getTabIdBackStack();

    List getTabIds();

    Flow getOpenTabEvents();

    boolean isTabInvalidated(String tabId);

    void onBackPressed();

    void onEntrySelected(String tabId);

    void onTabRecreated(String tabId);

    /**
     * showPreviousTab controls whether the previously shown tab is kept visible when opening
     * destination.
     */
    void openTab(Navigation$JetpackNavigation destination, boolean showPreviousTab);

    void reset();

    /**
     * Restores the invalidated tab ids, the counterpart of getInvalidatedTabIds.
     */
    void restoreInvalidatedTabIds(ArrayList arrayList);

    /**
     * Restores the tab back stack, the counterpart of getTabIdBackStack.
     */
    void restoreTabBackStack(ArrayList arrayList);

    TabContext getTabContext(String tabId);
}
