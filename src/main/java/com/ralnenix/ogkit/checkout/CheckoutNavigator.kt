package com.ralnenix.ogkit.checkout

import android.net.Uri
import androidx.core.net.toUri
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.base.util.isEquivalentTo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * This class handles the navigation for the checkout process.
 * Based on the [CheckoutFeatureConfig] and the URLs involved in the navigation,
 * it determines which type of navigation should be performed
 * ([CheckoutNavigation.Close], [CheckoutNavigation.WebView], [CheckoutNavigation.CustomTab]).
 *
 * @property tenantHostAssociationProvider Provides information about associated hosts for the current tenant.
 * @property checkoutFeatureConfig Contains the configuration for the checkout feature, including URL rules.
 * @property baseUrl The base URL of the current tenant.
 */
class CheckoutNavigator(
    private val tenantHostAssociationProvider: TenantHostAssociationProvider,
    private val checkoutFeatureConfig: StateFlow<CheckoutFeatureConfig>,
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
) {

    /**
     * Replay of 1 hands the latest navigation event to a collector that subscribes after it was
     * emitted.
     */
    internal val _navigationEvents = MutableSharedFlow<CheckoutNavigation>(replay = 1)
    val navigationEvents: SharedFlow<CheckoutNavigation> = _navigationEvents

    /**
     * Determines the type of navigation to be performed based on the target and referrer URLs.
     *
     * @param url The target URL to navigate to.
     * @param referrerUrl The URL from which the current navigation originated.
     * @return A [CheckoutNavigation] object representing the desired navigation.
     */
    fun getNavigation(url: Uri, referrerUrl: Uri?): CheckoutNavigation {
        val config = checkoutFeatureConfig.value
        // Host and path are compared without scheme, so an http link to the tenant base URL still
        // counts as the base URL and closes the checkout.
        val isBaseUrl = baseUrl.value.web.toUri().withoutScheme().isEquivalentTo(url.withoutScheme())
        // With showExternalUrlsInWebView set, every URL counts as a WebView URL, so only explicit
        // Custom Tab rules send foreign hosts out.
        val isWebViewUrl = config.showExternalUrlsInWebView || config.webViewUrls.any { it.matchesUrl(url) }
        val isCustomTabUrl = config.customTabUrls.any { it.matchesUrl(url) }

        return when {
            // Exit URLs are checked first, so an exit rule wins over every other rule, even for
            // hosts that would otherwise open in a Custom Tab.
            config.exitUrls.any { it.matchesUrl(url) } -> {
                CheckoutNavigation.Close(url.toHttpsUri(), referrerUrl, isBaseUrl)
            }

            isBaseUrl -> {
                CheckoutNavigation.Close(url.toHttpsUri(), referrerUrl, isBaseUrl)
            }

            (isCustomTabUrl || !isWebViewUrl) && !tenantHostAssociationProvider.hostMatchesCurrentConfiguration(url.host ?: "") -> {
                CheckoutNavigation.CustomTab(url, referrerUrl)
            }

            // Leaving a success page for any URL that is not itself a success URL closes the
            // checkout instead of navigating further inside it.
            referrerUrl?.let { referrerUrl -> config.successUrls.any { it.matchesUrl(referrerUrl) } } == true && config.successUrls.any { it.matchesUrl(url) }.not() -> {
                CheckoutNavigation.Close(url.toHttpsUri(), referrerUrl, isBaseUrl)
            }

            else -> {
                CheckoutNavigation.WebView(
                    uri = url.toHttpsUri(),
                    referrerUrl = referrerUrl,
                    isSuccessUrl = config.successUrls.any { it.matchesUrl(url) },
                )
            }
        }
    }
}
