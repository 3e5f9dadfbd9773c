/*
 * Turns a URL into account-screen navigation only when the current configuration is enabled and
 * the URL matches its supportedUrls; otherwise it returns null.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler

import kotlinx.coroutines.flow.StateFlow

class AccountUrlHandler(private val config: StateFlow<AccountFeatureConfiguration>) : UrlHandler {
    override fun handleUrl(parameter: Map<String, String>, url: String, referrer: String?): Navigation? {
        if (!config.value.isEnabled) return null
        if (!url.anyMatch(config.value.supportedUrls)) return null
        // The incoming url is passed through unchanged alongside AccountRoute.
        return Navigation.JetpackNavigation(
            url = url,
            route = AccountRoute,
        )
    }
}
