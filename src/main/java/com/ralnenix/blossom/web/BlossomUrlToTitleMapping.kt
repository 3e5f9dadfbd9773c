/*
 * Chooses a toolbar title for a web page URL: the "toolbar_logo" marker on the start page while
 * salutation is disabled, localized titles for the cart and wishlist tab pages, and otherwise
 * null. Each candidate path is resolved against the current base URL and compared with the parsed
 * page URL through hasEqualBaseAs. Tab paths come from the current tab bar configuration, matched
 * by id through tabInfoProvider. All StateFlow values are read at call time, so config changes
 * apply on the next call.
 */
package com.ralnenix.blossom.web

import android.net.Uri
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.salutation.config.SalutationFeatureConfiguration
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.base.util.absoluteUri
import com.ralnenix.ogkit.base.util.hasEqualBaseAs
import com.ralnenix.ogkit.web.UrlToTitleMapping
import kotlinx.coroutines.flow.StateFlow

class BlossomUrlToTitleMapping(
    private val l10n: OGL10n,
    private val baseUrl: StateFlow<String?>,
    private val tabBarConfig: StateFlow<BottomNavigationFeatureConfig>,
    private val tabInfoProvider: TabInfoProvider,
    private val salutationConfig: StateFlow<SalutationFeatureConfiguration>,
) : UrlToTitleMapping {
    /**
     * Branches are checked in order and the first match wins, so the start-page rule takes
     * precedence over the tab rules.
     */
    override fun mapUrlToTitle(url: String): String? {
        return when {
            // show the toolbar logo instead of a title on the start page when the salutation is disabled
            url.hasPath("") && !salutationConfig.value.isEnabled -> "toolbar_logo"
            url.hasPath(getTabUrl("cart")) -> l10n.resolve("navigation.cart.title")
            url.hasPath(getTabUrl("wishlist")) -> l10n.resolve("navigation.wishlist.title")
            else -> null
        }
    }

    /**
     * Takes the URL of the first configured tab whose provider-mapped id equals id. When no tab
     * matches it returns null, and hasPath then reports false.
     */
    fun getTabUrl(id: String): String? {
        return tabBarConfig.value.tabs.firstOrNull {
            id == tabInfoProvider.getTabId(it.identifier)
        }?.url
    }

    fun String.hasPath(path: String?): Boolean {
        // A null path gives false, and a null base URL is treated as empty before resolving.
        return path?.let { baseUrl.value.orEmpty().absoluteUri(it).hasEqualBaseAs(Uri.parse(this)) } ?: false
    }
}
