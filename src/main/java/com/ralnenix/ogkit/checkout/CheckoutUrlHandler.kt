package com.ralnenix.ogkit.checkout

import androidx.core.net.toUri
import com.ralnenix.ogkit.checkout.web.CheckoutWebArgs
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow

/**
 * A [UrlHandler] implementation specifically for handling checkout-related URLs.
 * It checks if a given URL matches the predefined checkout URLs and, if so,
 * creates a [Navigation] object to open the checkout WebView.
 *
 * @property checkoutFeatureConfig The configuration for the checkout feature, containing checkout URL rules.
 */
class CheckoutUrlHandler(
    private val checkoutFeatureConfig: StateFlow<CheckoutFeatureConfig>,
) : UrlHandler {

    override fun handleUrl(parameter: Map<String, String>, url: String, referrerUrl: String?): Navigation? {
        // A disabled config yields null so other handlers get the URL.
        if (checkoutFeatureConfig.value.isEnabled) {
            val uri = url.toUri()
            // The first matching rule wins; later rules are not checked.
            checkoutFeatureConfig.value.urls.forEach { urlMatcher ->
                if (urlMatcher.matchesUrl(uri)) {
                    val args = CheckoutWebArgs(
                        url = url.toHttpsUri().toString(),
                        referrerUrl = referrerUrl,
                    )
                    // The default transition stays on: JetpackNavigation uses it unless disabled.
                    return Navigation.JetpackNavigation(url = url, route = args)
                }
            }
        }
        return null
    }
}
