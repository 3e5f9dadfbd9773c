/*
 * Makes a nullable configuration flow non-null by routing every upstream emission through a
 * DefaultingMergedFlowCollector, which replaces null with the given default configuration.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultingMergedFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {
    /**
     * Each collection of this flow starts a separate upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) =
        upstream.collect(DefaultingMergedFlowCollector(collector, defaultConfiguration))
}
