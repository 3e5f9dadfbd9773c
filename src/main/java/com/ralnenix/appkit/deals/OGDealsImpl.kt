/*
 * Deals entry point that keeps setup and data access apart: configure pushes a config into the
 * provider's shared state, while the campaign lookups return the repository's flows as they are.
 */
package com.ralnenix.appkit.deals

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.deals.config.DealsConfig
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.appkit.deals.data.DealsRepositoryImpl
import kotlinx.coroutines.flow.Flow

internal class OGDealsImpl(
    private val configProvider: DealsConfigProvider,
    private val dealsRepository: DealsRepositoryImpl,
) : OGDeals {

    override fun configure(config: DealsConfig) {
        // Writing the state replaces any earlier config outright, and no field is checked here.
        configProvider._configState.value = config
    }

    override fun getCampaign(campaignId: String): Flow<Result<Campaign>> {
        return dealsRepository.getCampaign(campaignId)
    }

    override fun getCampaigns(): Flow<*> {
        return dealsRepository.getCampaigns()
    }
}
