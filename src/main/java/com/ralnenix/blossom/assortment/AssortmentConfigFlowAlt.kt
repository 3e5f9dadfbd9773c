/*
 * Wraps an upstream flow of nullable configurations; each collect subscribes to source anew
 * through a fresh collector that replaces null emissions with the given default.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AssortmentConfigFlowAlt(
    private val source: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration?> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) =
        source.collect(AssortmentConfigFlowAltCollector(collector, defaultConfiguration))
}
