package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow wrapper: each collect subscribes to source anew, so every collector gets its own
 * null-to-default substitution. Each collect builds a fresh collector over the same upstream and
 * default, with no state kept between collections.
 */
internal class AssortmentConfigFlow(
    private val source: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration?> {
    /**
     * Completes when source completes; exceptions from source propagate to the caller unchanged.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) =
        source.collect(AssortmentConfigFlowCollector(collector, defaultConfiguration))
}
