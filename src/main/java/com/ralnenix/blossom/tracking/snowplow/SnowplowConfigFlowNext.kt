/*
 * Wraps an upstream of nullable configurations so that downstream collectors only ever receive
 * non-null values; each collect call builds a SnowplowConfigFlowNextCollector, which supplies the
 * default configuration for null.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the upstream configurations, emitting [defaultConfiguration] in place of missing ones.
 */
class SnowplowConfigFlowNext(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // The wrapper holds no state between values, so emission order and count match upstream
        // exactly.
        upstream.collect(
            SnowplowConfigFlowNextCollector(
                collector = collector,
                defaultConfiguration = defaultConfiguration
            )
        )
    }
}
