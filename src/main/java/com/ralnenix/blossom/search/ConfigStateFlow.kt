package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each collector of the upstream in a DefaultingConfigCollector, so defaulting happens per
 * collection and the upstream stays cold.
 */
internal class ConfigStateFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration?> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        upstream.collect(DefaultingConfigCollector(collector, defaultConfiguration))
    }
}
