/*
 * Maps URLs beginning, case-insensitively, with the tenant selection scheme to
 * TenantSelectionRoute navigation; other URLs yield null.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler

class AccountTenantSelectionUrlHandler : UrlHandler {
    override fun handleUrl(parameter: Map<String, String>, url: String, referrer: String?): Navigation? {
        // Any trailing text still matches but is dropped from the returned url.
        if (url.startsWith("app://tenantSelectionScreen", ignoreCase = true)) {
            return Navigation.JetpackNavigation(
                url = "app://tenantSelectionScreen",
                route = TenantSelectionRoute,
            )
        }
        return null
    }
}
