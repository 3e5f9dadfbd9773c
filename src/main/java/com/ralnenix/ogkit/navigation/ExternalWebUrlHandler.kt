/*
 * Decides whether a URL should leave the app by matching it against the URL matchers of the
 * in-app-browser and external-browser configurations, both read fresh on each call. A match from
 * either yields an ExternalNavigation to the URL with its app scheme stripped; anything else
 * returns null. An external-browser match always gets openInCustomTab false.
 */
package com.ralnenix.ogkit.navigation

import android.net.Uri

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider


import kotlinx.coroutines.flow.StateFlow

/**
 * Opens URLs matching the in-app browser or external browser configuration outside the app.
 */
class ExternalWebUrlHandler(
    private val tenantHostAssociationProvider: TenantHostAssociationProvider,
    private val inAppBrowserFeatureConfigFlow: StateFlow<FeatureConfiguration>,
    private val externalBrowserFeatureConfigFlow: StateFlow<FeatureConfiguration>
) : UrlHandler {
    override fun handleUrl(parameter: Map<String, String>, url: String, referrer: String?): Navigation? {
        val hostedByUs = url.anyMatch(
            (inAppBrowserFeatureConfigFlow.value as InAppBrowserFeatureConfiguration).supportedUrls
        )
        val useCustomScheme = url.anyMatch(
            (externalBrowserFeatureConfigFlow.value as ExternalBrowserFeatureConfiguration).supportedUrls
        )
        if (hostedByUs || useCustomScheme) {
            var openInCustomTab = false
            // Only URLs matched solely by the in-app-browser list can get a custom tab. http,
            // https and app URLs get one unless their host belongs to a known tenant; any other
            // scheme, such as mailto, always gets true.
            if (!useCustomScheme) {
                openInCustomTab = Uri.parse(url).let { uri ->
                    val scheme = uri.normalizeScheme().scheme
                    if (scheme == "http" || scheme == "https" || scheme == "app") {
                        // web URLs of a known tenant host are not opened in a custom tab
                        val host: String = uri.host ?: ""
                        // A URL without a host is looked up as an empty string.
                        tenantHostAssociationProvider.findTenantMatchingHost(host) == null
                    } else {
                        true
                    }
                }
            }
            val uri = url.stripAppSchemeFromUrl()
            // popPredecessor always starts false here.
            return ExternalNavigation(Uri.parse(uri), openInCustomTab, false)
        }
        return null
    }

    override val priority: Int = 100

    companion object
}
