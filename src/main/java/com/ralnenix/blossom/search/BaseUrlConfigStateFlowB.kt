/*
 * Wraps a nullable configuration flow so collectors only see non-null values, with
 * BaseUrlConfigDefaultCollectorB supplying the default.
 */
package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaseUrlConfigStateFlowB(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Holds no state: each collect runs the upstream anew.
        upstream.collect(
            BaseUrlConfigDefaultCollectorB(collector, defaultConfiguration)
        )
    }
}
