/*
 * Exposes campaign lookups as flows tied to the deals configuration: each config emission triggers
 * a new network fetch, and each fetch result, failures included, is emitted as a value.
 */
package com.ralnenix.appkit.deals.data

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.appkit.deals.model.Campaigns
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class DealsRepositoryImpl(
  private val configProvider: DealsConfigProvider,
  private val remoteData: DealsNetworkDataSource
) {

  // Reloads whenever the deals configuration changes.
  fun getCampaign(campaignId: String): Flow<Result<Campaign>> =
    configProvider.configState.map { remoteData.getCampaign(campaignId) }


  /**
   * Same pattern, for the full campaign list.
   */
  fun getCampaigns(): Flow<Result<Campaigns>> =
    configProvider.configState.map { remoteData.getCampaigns() }


}
