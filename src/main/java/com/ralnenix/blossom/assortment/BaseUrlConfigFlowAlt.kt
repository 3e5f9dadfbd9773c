/*
 * Wraps an upstream flow of nullable base URL configurations; each collect restarts source with a
 * new collector that replaces null emissions with the supplied default.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BaseUrlConfigFlowAlt(
    private val source: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration?> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) =
        source.collect(BaseUrlConfigFlowAltCollector(collector, defaultConfiguration))
}
