package com.ralnenix.appkit.deals;

import com.ralnenix.appkit.deals.config.DealsConfig;

import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

/**
 * Campaign flows restart for the latest config, so a configure call switches ongoing collectors to
 * the new settings.
 */
public interface OGDeals {

    /**
     * Retrieves a list of [Campaign] objects based on the current [DealsConfig].
     */
    ChannelFlowTransformLatest getCampaigns();

    /**
     * Retrieves a [Campaign] object based on the current [DealsConfig] and the provided campaign ID.
     */
    ChannelFlowTransformLatest getCampaign(String campaignId);

    /**
     * Updates the [DealsConfig] for this Deals instance.
     * @param config The new [DealsConfig] to be applied.
     */
    void configure(DealsConfig config);
}
