/*
 * Turns a nullable configuration flow into a non-null one by routing each collection through
 * BaseUrlConfigDefaultCollector.
 */
package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaseUrlConfigStateFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Every collect call starts a fresh upstream collection; no value is cached here.
        upstream.collect(
            BaseUrlConfigDefaultCollector(collector, defaultConfiguration)
        )
    }
}
