package com.ralnenix.ogkit.inbox.ui;

import com.ralnenix.ogkit.navigation.Navigation$JetpackNavigation;
import com.ralnenix.ogkit.navigation.Navigator;

/**
 * Subclasses map inbox screens to Jetpack navigation targets; the wrapped navigator is shared with
 * them.
 */
public abstract class InboxNavigator {
    public final Navigator navigator;

    public InboxNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public abstract Navigation$JetpackNavigation getMessageNavigation(String str, String str2);

    public abstract Navigation$JetpackNavigation getOverviewNavigation(String str);
}
