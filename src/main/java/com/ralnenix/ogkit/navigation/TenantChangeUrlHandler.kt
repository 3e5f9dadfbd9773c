/*
 * Turns a URL whose host belongs to another tenant than the active configuration into a
 * TenantChangeNavigation; every other URL yields null.
 */
package com.ralnenix.ogkit.navigation

import android.net.Uri

import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider

class TenantChangeUrlHandler(
    val tenantHostAssociationProvider: TenantHostAssociationProvider
) : UrlHandler {

    override fun handleUrl(parameter: Map<String, String>, url: String, referrer: String?): Navigation? {
        val uri = Uri.parse(url)

        // Don't handle URLs from the currently active configuration
        val host = uri.host ?: ""
        // Returning null here leaves URLs of the active configuration to other handlers.
        if (tenantHostAssociationProvider.hostMatchesCurrentConfiguration(host)) return null

        // Find the tenant matching the host
        val tenant = tenantHostAssociationProvider.findTenantMatchingHost(host) ?: return null

        return TenantChangeNavigation(
            uri = uri,
            referrerUri = referrer?.let { Uri.parse(it) },
            targetTenantId = tenant.identifier
        )
    }
}
