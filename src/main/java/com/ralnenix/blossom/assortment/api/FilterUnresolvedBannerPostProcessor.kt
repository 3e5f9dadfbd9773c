package com.ralnenix.blossom.assortment.api

import androidx.room.Room
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FilterUnresolvedBannerPostProcessor : AssortmentPostProcessor.Processor {
    /**
     * The high priority orders this processor relative to the banner-filtering processors.
     */
    override val priority = 100
    override fun invoke(assortmentFlow: Flow<List<ApiAssortmentEntry>>) =
        assortmentFlow.map { it.filterUnresolvedBanners() }
}
