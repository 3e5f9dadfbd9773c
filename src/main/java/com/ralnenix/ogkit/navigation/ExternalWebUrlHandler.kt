package com.ralnenix.ogkit.navigation

import android.net.Uri

import com.google.common.base.Strings
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider

import io.ktor.util.anyMatch

import kotlinx.coroutines.flow.ReadonlyStateFlow

/**
 * Opens URLs matching the in-app browser or external browser configuration outside the app.
 */
class ExternalWebUrlHandler(
    private val tenantHostAssociationProvider: TenantHostAssociationProvider,
    private val inAppBrowserFeatureConfigFlow: ReadonlyStateFlow<FeatureConfiguration>,
    private val externalBrowserFeatureConfigFlow: ReadonlyStateFlow<FeatureConfiguration>
) : UrlHandler {
    companion object

    override fun handleUrl(parameter: Map<*, *>, url: String, referrer: String?): Navigation? {
        // A URL can match both lists; the external-browser list wins and forces openInCustomTab to
        // false.
        val hostedByUs = anyMatch(
            url,
            (inAppBrowserFeatureConfigFlow.value as InAppBrowserFeatureConfiguration).supportedUrls
        )
        val useCustomScheme = anyMatch(
            url,
            (externalBrowserFeatureConfigFlow.value as ExternalBrowserFeatureConfiguration).supportedUrls
        )
        if (hostedByUs || useCustomScheme) {
            var openInCustomTab = false
            if (!useCustomScheme) {
                // For http, https and app URLs, the custom tab is used only when the host belongs
                // to no known tenant; a missing host is looked up as an empty string.
                openInCustomTab = Uri.parse(url).let { uri ->
                    val scheme = uri.normalizeScheme().scheme
                    if (scheme == "http" || scheme == "https" || scheme == "app") {
                        // web URLs of a known tenant host are not opened in a custom tab
                        val host: String = uri.host ?: ""
                        tenantHostAssociationProvider.findTenantMatchingHost(host) == null
                    } else {
                        // Any other scheme, or none, opens in a custom tab.
                        true
                    }
                }
            }
            val uri = Strings.stripAppSchemeFromUrl(url)
            // The predecessor is never popped from this handler.
            return ExternalNavigation(uri, openInCustomTab, false)
        }
        return null
    }

    /**
     * Priority 100 is higher than the internal app scheme handler (99) and the external default
     * scheme handler (80).
     */
    override val priority: Int = 100
}
