/*
 * Registers the inbox overview and message screens in a navigation graph, each keyed by its route
 * type and drawn by a composable lambda taken from InboxNavGraphLambda.
 */
package com.ralnenix.ogkit.inbox.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.ralnenix.ogkit.navigation.NavGraphContributor

class InboxNavGraphContributor : NavGraphContributor {

    override fun createNavGraphEntries(navGraphBuilder: NavGraphBuilder) {

        navGraphBuilder.composable<InboxOverviewRoute>(content = InboxNavGraphLambda.overviewScreen)

        navGraphBuilder.composable<InboxMessageRoute>(content = InboxNavGraphLambda.messageScreen)
    }
}
