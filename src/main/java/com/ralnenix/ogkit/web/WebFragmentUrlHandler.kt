/*
 * Decides whether a URL opens in the web screen: a tenant host on http, https or app, or a match
 * against the configured supported URLs, yields a Jetpack navigation to a WebRoute; otherwise
 * null.
 */
package com.ralnenix.ogkit.web

import android.net.Uri
import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.checkout.toHttpsUri
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow

internal class WebFragmentUrlHandler(
    val tenantHostAssociationProvider: TenantHostAssociationProvider,
    val config: StateFlow<WebFeatureConfiguration>,
) : UrlHandler {
    override val priority: Int = 200
    override fun handleUrl(
        parameter: Map<String, String>,
        url: String,
        title: String?,
    ): Navigation? {
        val actualUrl = Uri.parse(url)
        val isWebProtocol = actualUrl.normalizeScheme().scheme in arrayOf("http", "https", "app")
        val isTenantUrl =
            (isWebProtocol && tenantHostAssociationProvider.findTenantMatchingHost(actualUrl.host ?: "") != null)
        if (isTenantUrl || url.anyMatch(config.value.supportedUrls)) {
            // the web screen is always given an https url
            val navigation = WebRoute(url.toHttpsUri().toString(), title)
            // The navigation keeps the URL as given, while only the route carries the https form.
            return Navigation.JetpackNavigation(url = url, route = navigation)
        } else return null
    }
}
