package com.ralnenix.ogkit.base.tenant

import com.ralnenix.ogkit.base.configuration.features.AllowedDomainsFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.util.lenientJson
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Resolves a host to a tenant. Domain patterns are treated as regular expressions that must match
 * the whole host, not a substring.
 */
class TenantHostAssociationProvider(
    private val tenantsProvider: AssetsFilesTenantsProvider,
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
    private val allowedDomains: StateFlow<AllowedDomainsFeatureConfiguration>,
    private val tenantRepository: TenantRepository,
) {

    /**
     * Finds the first tenant matching the host: the current tenant if the host is the current base URL host,
     * otherwise a tenant with an allowed domain pattern matching the host. Returns null if none matches.
     * Throws an exception if a checked tenant has no allowed domains configured.
     */
    fun findTenantMatchingHost(host: String): Tenant? {
        // The current tenant wins on an exact base URL match. Any other tenant is accepted only
        // through its allowed domain patterns.
        return tenantsProvider.tenants.find { tenant ->
            tenant == tenantRepository.tenant && baseUrl.value.web == "https://$host/"
        } ?: tenantsProvider.tenants.find { tenant ->
            if (tenant == tenantRepository.tenant && baseUrl.value.web == "https://$host/") {
                return@find true
            }

            // A tenant checked before a match is found must define custom.domains under its
            // "allowedDomains" feature. Otherwise the whole lookup fails with an error instead of
            // skipping that tenant.
            val allowedDomains = tenant.config
                .find { config -> config.identifier == "allowedDomains" }
                ?.let { config -> lenientJson.parseToJsonElement(config.value).jsonObject["custom"] as? JsonObject }
                ?.get("domains")?.jsonArray?.map { it.jsonPrimitive.content }
                ?: error("Tenant ${tenant.identifier} has no allowed domains.")

            allowedDomains.any { domain -> domain.toRegex().matches(host) }
        }
    }

    fun hostMatchesCurrentConfiguration(host: String): Boolean {
        return baseUrl.value.web == "https://$host/" ||
                allowedDomains.value.domains.any { domain -> domain.toRegex().matches(host) }
    }
}
