/*
 * Maps an upstream of nullable configurations to a non-null flow; every collect call wraps the
 * downstream collector in a SnowplowConfigStateFlowNextCollector that fills in the default
 * configuration for each null.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the upstream configurations, emitting [defaultConfiguration] in place of missing ones.
 */
class SnowplowConfigStateFlowNext(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Errors and completion from upstream, or errors from the wrapped downstream collector,
        // end this collect call.
        upstream.collect(
            SnowplowConfigStateFlowNextCollector(
                collector = collector,
                defaultConfiguration = defaultConfiguration
            )
        )
    }
}
