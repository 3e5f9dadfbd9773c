package com.ralnenix.appkit.deals

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.deals.config.DealsConfig
import com.ralnenix.appkit.deals.model.Campaign
import kotlinx.coroutines.flow.Flow

/**
 * Campaign flows restart for the latest config, so a configure call switches ongoing collectors to
 * the new settings.
 */
interface OGDeals {

    /**
     * Retrieves a list of [Campaign] objects based on the current [DealsConfig].
     */
    fun getCampaigns(): Flow<*>

    /**
     * Retrieves a [Campaign] object based on the current [DealsConfig] and the provided campaign ID.
     */
    fun getCampaign(campaignId: String): Flow<Result<Campaign>>

    /**
     * Updates the [DealsConfig] for this Deals instance.
     * @param config The new [DealsConfig] to be applied.
     */
    fun configure(config: DealsConfig)
}
