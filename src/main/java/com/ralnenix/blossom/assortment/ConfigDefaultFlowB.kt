/*
 * Exposes a nullable configuration source as a non-null flow that emits the default wherever the
 * source emits null.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigDefaultFlowB(
    private val source: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Each collect re-runs the source, and a new collector performs the null-to-default swap.
        source.collect(ConfigDefaultCollectorB(collector, defaultConfiguration))
    }
}
