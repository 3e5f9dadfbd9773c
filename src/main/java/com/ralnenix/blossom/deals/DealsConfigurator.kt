/*
 * Configures OGDeals from each deals feature configuration once onPostCreate starts collecting in
 * the given scope. A configuration that has an API url is turned into a DealsConfig, using the
 * current tenant identifier as the locale and the stored deals API key.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.appkit.deals.config.DealsConfig
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.getTenant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

internal class DealsConfigurator(
    private val tenantRepository: TenantRepository,
    private val tokenSafe: TokenSafe,
    private val ogDeals: OGDeals,
    private val configFlow: Flow<DealsFeatureConfiguration>,
    private val coroutineScope: CoroutineScope,
) : PostCreate {
    override fun onPostCreate() {
        configFlow
            .map { config ->
                delay(500)
                // When apiUrl is null, the configure call is skipped for that emission.
                config.apiUrl?.let { apiUrl ->
                    val apiKey = tokenSafe.getToken(key = TokenSafe.TokenKey.DEALS_API_KEY) ?: ""
                    val dealsConfig = DealsConfig(
                        baseUrl = apiUrl,
                        locale = tenantRepository.getTenant().identifier,
                        apiKey = apiKey
                    )
                    ogDeals.configure(dealsConfig)
                }
            }
            .launchIn(coroutineScope)
    }
}
