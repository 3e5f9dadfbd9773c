/*
 * Inserts deal campaign banners into an assortment entry list as a post-processing step. The
 * processor combines three flows: the feature configuration, the campaigns result from OGDeals and
 * the incoming entries. It re-emits whenever any of them emits. When the feature is enabled, each
 * campaign that has a banner becomes a "banner" entry inserted at that banner's index; otherwise
 * the entries pass through unchanged.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.appkit.deals.model.Campaigns
import com.ralnenix.blossom.assortment.api.ApiAssortmentEntry
import com.ralnenix.blossom.assortment.api.ApiBannerState
import com.ralnenix.blossom.assortment.api.AssortmentPostProcessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import okhttp3.internal.toImmutableList

internal class DealsBannerResolver(
    private val config: StateFlow<DealsFeatureConfiguration>,
    private val ogDeals: OGDeals,
) : AssortmentPostProcessor.Processor {
    override val priority: Int
        get() = -100

    override operator fun invoke(dataFlow: Flow<List<ApiAssortmentEntry>>): Flow<List<ApiAssortmentEntry>> {
        return combine(
            config,
            // OGDeals hands the campaigns out untyped, since Campaigns is internal to this module.
            @Suppress("UNCHECKED_CAST")
            (ogDeals.getCampaigns() as Flow<Result<Campaigns>>),
            dataFlow
        ) { config, campaignsResult, data ->
            if (config.isEnabled) {
                // A non-success result or a null item list yields no campaigns, so the entries
                // come out as an unmodified copy.
                val campaigns = (campaignsResult as? Result.Success)?.value?.items
                    ?.filter { it.banner != null }
                    ?: emptyList()
                data.toMutableList().apply {
                    // Banners are inserted in campaign order, so each insert shifts the entries
                    // after it. Indexes are clamped into 0..size: index 10 on a 3-entry list
                    // appends at position 3, and a negative index inserts at the front.
                    campaigns.flatMap { campaign ->
                        campaign.banner?.let { banner ->
                            val bannerUrlPath = "app://deals/${campaign.id}"
                            val bannerState = ApiBannerState(
                                url = bannerUrlPath,
                                title = banner.title?.value,
                                subtitle = banner.subtitle?.value,
                                imageUrl = banner.image.url
                            )
                            val link = ApiAssortmentEntry(
                                type = "banner",
                                id = banner.id,
                                url = bannerUrlPath,
                                states = listOf(bannerState),
                                resolvedState = bannerState
                            )
                            listOf(link to banner.index)
                        }.orEmpty()
                    }.forEach { (link, index) ->
                        add(index.coerceIn(0, size), link)
                    }
                }.toImmutableList()
            } else data
        }
    }
}
