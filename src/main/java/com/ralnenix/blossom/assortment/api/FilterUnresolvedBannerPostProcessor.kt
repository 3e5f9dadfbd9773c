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

/** Drops banner entries that no resolver gave a state, at every level of the assortment tree. */
private fun List<ApiAssortmentEntry>.filterUnresolvedBanners(): List<ApiAssortmentEntry> =
    filter { it.type != "banner" || it.resolvedState != null }
        .map { entry -> entry.copy(children = entry.children?.filterUnresolvedBanners()) }
