/*
 * Wraps an upstream configuration flow so that downstream collectors get a fixed default wherever
 * upstream emits null.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultedConfigFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration?> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        // Upstream is collected again for every downstream collect call.
        upstream.collect(DefaultedConfigCollector(collector, defaultConfiguration))
    }
}
