/*
 * Turns a URL that begins with one of the provider's app schemes into a DetourNavigation to an
 * absolute web URL. The scheme check ignores case. The URL is then percent-decoded, the first
 * exactly matching scheme is cut off, and the rest is resolved against the web base URL of the
 * current configuration.
 */
package com.ralnenix.ogkit.navigation

import com.ralnenix.blossom.scheme.OGExternalAppSchemeProvider
import com.ralnenix.ogkit.base.ExternalAppSchemeProvider
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import com.ralnenix.ogkit.base.util.absoluteUri
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

/**
 * Rewrites URLs starting with one of the external app schemes into absolute web URLs
 * relative to the configured base URL and detours to them.
 */
class ExternalDefaultAppSchemeUrlHandler(
    private val configFlow: StateFlow<FeatureConfiguration>,
    private val externalAppSchemeProvider: ExternalAppSchemeProvider,
) : UrlHandler {

    override fun handleUrl(
        parameter: Map<String, String>,
        url: String,
        referrer: String?
    ): Navigation? {
        // The cast requires the injected provider to be an OGExternalAppSchemeProvider; any other
        // implementation throws ClassCastException here.
        val externalAppSchemeProvider = externalAppSchemeProvider as OGExternalAppSchemeProvider
        val supportedScheme = externalAppSchemeProvider.appScheme

        // Check if the URL starts with any supported app scheme and rewrite the URL
        val normalizedUrlPrefix = url.lowercase()
        return supportedScheme.firstOrNull {
            normalizedUrlPrefix.startsWith(it.lowercase())
        }?.let {
            val appScheme = externalAppSchemeProvider.appScheme
            // If decoding fails, for example on a malformed percent escape, the error is logged
            // and the raw URL is used unchanged.
            val unwrappedUrl = try {
                URLDecoder.decode(url, StandardCharsets.UTF_8.name())
            } catch (e: Exception) {
                Timber.e(e, "Failed to decode URL: $url")
                url
            }
            // Remove the first matching app scheme
            val relativeUrl = appScheme.firstNotNullOfOrNull { scheme ->
                if (unwrappedUrl.startsWith(scheme)) {
                    unwrappedUrl.removePrefix(scheme)
                } else {
                    null
                }
            } ?: unwrappedUrl
            // The configuration is read on every call, so newer emissions apply without recreating
            // the handler. A value that is not a BaseUrlFeatureConfiguration throws here.
            val targetUrl = (configFlow.value as BaseUrlFeatureConfiguration).web.absoluteUri(
                relativeUrl
            ).toString()

            Timber.i("Trigger DetourNavigation for $url => $targetUrl")
            val detourNavigation = DetourNavigation(
                oldUrl = url,
                newUrl = targetUrl,
                reason = "Decode Custom Scheme url",
                referer = "android-app://"
            )
            detourNavigation
        }
    }

    /**
     * 80, lower than the 100 and 99 of the other handlers shown.
     */
    override val priority: Int = 80
}
