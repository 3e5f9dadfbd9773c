/*
 * Contract for adding navigation destinations to a supplied NavGraphBuilder.
 */
package com.ralnenix.ogkit.navigation;

import androidx.navigation.NavGraphBuilder;

public interface NavGraphContributor {
    void createNavGraphEntries(NavGraphBuilder navGraphBuilder);
}
