/*
 * Turns a URL into a Navigation by asking the URL handlers in priority order and taking the first
 * non-null answer, then applying the popPredecessor and reset flags. Paths are first made absolute
 * against the web base URL. navigate pushes navigations into a shared flow, and collectors skip an
 * event equal to the one before it. A separate check decides whether a web URL stays in the
 * current bottom tab.
 */
package com.ralnenix.ogkit.navigation

import android.net.Uri
import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.util.absoluteUri
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.web.WebFragmentUrlHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber

internal class NavigatorImpl(
    private val baseUrlConfig: StateFlow<BaseUrlFeatureConfiguration>,
    private val bottomNavController: BottomNavigationController,
    private val tabInfoProvider: TabInfoProvider,
    private val bottomNavigationConfig: StateFlow<BottomNavigationFeatureConfig>,
    urlHandlers: List<UrlHandler>,
) : Navigator {

    /**
     * Lowest priority value is asked first. Ties keep their list order because sortedBy is stable.
     */
    private val orderedUrlHandlers: List<UrlHandler> = urlHandlers.sortedBy { it.priority }

    override fun getWebNavigation(
        parameter: Map<String, String>,
        reset: Boolean,
        path: String,
    ): Navigation? {
        // Resolves the path against the current web base URL, so a relative path becomes an
        // absolute address under that base.
        val url = baseUrlConfig.value.web.let { it.absoluteUri(path).toString() }
        return getWebNavigation(url, null, reset, false, parameter)
    }

    override fun getWebNavigation(
        url: String,
        referrer: String?,
        reset: Boolean,
        popPredecessor: Boolean,
        parameter: Map<String, String>,
    ): Navigation? {
        // The sequence is lazy, so handlers after the first one that returns a navigation are
        // never called.
        val navigation = orderedUrlHandlers
            .asSequence()
            .mapNotNull { urlHandler ->
                urlHandler.handleUrl(parameter, url, referrer)?.also {
                    Timber.i("Found UrlHandler: ${urlHandler.javaClass.simpleName} for url: $url")
                }.also { navigation ->
                    when (navigation) {
                        is Navigation.JetpackNavigation -> navigation.popPredecessor = popPredecessor
                        is ExternalNavigation -> navigation.popPredecessor = popPredecessor
                        else -> Unit // nothing to do
                    }
                }
            }.firstOrNull()
        if (navigation == null) {
            Timber.e("No UrlHandler found for url: $url")
            return null // The link can't be found. Just return
        }
        // Reset only wraps Jetpack navigations; for any other navigation type the reset request is
        // ignored and the navigation is returned unchanged.
        return if (reset && navigation is Navigation.JetpackNavigation) {
            Navigation.ResetDestination(navigation)
        } else {
            navigation
        }
    }

    /**
     * The argument is the replay count, so a new collector first receives up to the last five
     * navigations.
     */
    private val _navigationEvents = MutableSharedFlow<Event<Navigation>>(5)
    /**
     * Consecutive events that are equal under Event's equals are delivered once.
     */
    override val navigationEvents = _navigationEvents.distinctUntilChanged()

    override fun isInternalWebNavigationInSameTab(url: String): Boolean {
        // Only the first handler that claims the URL counts; if it is not a WebFragmentUrlHandler,
        // the result is false even when a later handler is one.
        val isHandledByWebFragment = orderedUrlHandlers
            .find { handler -> handler.canHandleUrl(url) }
            ?.let { it is WebFragmentUrlHandler }
            ?: false

        if (isHandledByWebFragment) {
            val currentTab = bottomNavController.currentTabId.value
            // Takes the first tab route with a matching URL; with no match, the URL belongs to the
            // shop tab only.
            val configuredTabId = bottomNavigationConfig.value.tabRouting.find { tabRoute ->
                tabRoute.urls.any { urlMatcher -> urlMatcher.matchesUrl(Uri.parse(url)) }
            }?.allowedIds ?: listOf(SHOP_TAB_ID)

            // Route ids go through tabInfoProvider before the comparison; for example, the id
            // "shop" matches only if getTabId("shop") equals currentTabId.
            val isUrlConfiguredOnCurrentTab =
                configuredTabId.any { tabId -> tabInfoProvider.getTabId(tabId) == currentTab }

            return isUrlConfiguredOnCurrentTab
        }

        return false
    }

    override fun navigate(navigation: Navigation) {
        // tryEmit does not suspend, so navigate can be called outside coroutines.
        _navigationEvents.tryEmit(Event(navigation))
    }

    companion object {
        /**
         * Fallback tab for web-fragment URLs that no tab route matches.
         */
        private const val SHOP_TAB_ID = "shop"
    }
}
