/*
 * Wraps an upstream configuration flow so its collectors receive a fixed default in place of each
 * null value.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration?> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        // Each collect call collects upstream anew through a fresh wrapper.
        upstream.collect(ConfigCollector(collector, defaultConfiguration))
    }
}
