/*
 * Post-processing step that removes banner entries from the assortment tree unless the feature
 * configuration enables banners.
 */
package com.ralnenix.blossom.assortment.api

import com.ralnenix.blossom.assortment.AssortmentFeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class FilterAllBannerPostProcessor(private val configFlow: Flow<AssortmentFeatureConfiguration>) :
    AssortmentPostProcessor.Processor {
    override val priority = -10
    /**
     * Emits again when either the assortment or the configuration changes, using the latest value
     * of each, so toggling banners refilters without a new fetch.
     */
    override fun invoke(assortmentFlow: Flow<List<ApiAssortmentEntry>>) =
        assortmentFlow.combine(configFlow) { assortment, config ->
            if (config.displayBanners) assortment else filterAllBanners(assortment)
        }

    // Removes banner entries at every level of the assortment tree.
    fun filterAllBanners(assortment: List<ApiAssortmentEntry>): List<ApiAssortmentEntry> =
        assortment
            .filter { it.type != "banner" }
            .map { assortmentEntry ->
                assortmentEntry.copy(children = assortmentEntry.children?.let { filterAllBanners(it) })
            }
}
