/*
 * Resolves URLs into Navigation values and publishes chosen navigations as a flow of events that
 * screens collect.
 */
package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.base.Event
import kotlinx.coroutines.flow.Flow

interface Navigator {

    val navigationEvents: Flow<Event<Navigation>>

    fun getWebNavigation(
        url: String,
        referrer: String?,
        reset: Boolean = false,
        popPredecessor: Boolean = false,
        parameter: Map<String, String> = mapOf(),
    ): Navigation?

    fun getWebNavigation(
        parameter: Map<String, String>,
        reset: Boolean,
        path: String,
    ): Navigation?

    fun isInternalWebNavigationInSameTab(url: String): Boolean

    /**
     * Hands the navigation to collectors of navigationEvents.
     */
    fun navigate(navigation: Navigation)

    companion object
}
