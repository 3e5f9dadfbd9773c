/*
 * Decides whether a URL carries a bottomNav_tab parameter naming a tab that the feature config's
 * routing does not allow for that URL. Such URLs are claimed by this handler, and handling them
 * yields no navigation.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import android.net.Uri

import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler

import kotlinx.coroutines.flow.StateFlow

internal class BottomNavigationUrlHandler(
    private val bottomNavigationFeatureConfig: StateFlow<BottomNavigationFeatureConfig>,
    private val tabInfoProvider: TabInfoProvider
) : UrlHandler {
    override fun canHandleUrl(url: String, parameter: Map<String, String>): Boolean {
        if (parameter["bottomNav_tab"] !is String) return false
        val uri = Uri.parse(url)
        // The first routing group with any URL pattern matching the parsed URI decides the allowed
        // tabs. With no match, only "shop" is allowed. Each id is mapped through the tab info
        // provider before the comparison.
        val allowedIds =
            (bottomNavigationFeatureConfig.value.tabRouting.firstOrNull { group -> group.urls.any { it.matchesUrl(uri) } }?.allowedIds
                ?: listOf("shop")).map {
                tabInfoProvider.getTabId(it)
            }
        // True means the requested tab is not allowed here. For example, with no matching group
        // and bottomNav_tab=cart, the result is true unless getTabId("shop") returns "cart".
        return !allowedIds.contains(parameter["bottomNav_tab"])
    }

    override fun handleUrl(
        parameter: Map<String, String>,
        url: String,
        referrer: String?
    ): Navigation? = null
}
