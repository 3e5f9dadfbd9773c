/*
 * Adapts a nullable Snowplow configuration flow to a non-null one; each collect call subscribes
 * upstream through a SnowplowConfigFlowCollector that swaps null for the default.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the upstream configurations, emitting [defaultConfiguration] in place of missing ones.
 */
class SnowplowConfigFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Suspends for as long as upstream keeps emitting, and each emission waits for the
        // downstream collector.
        upstream.collect(
            SnowplowConfigFlowCollector(
                collector = collector,
                defaultConfiguration = defaultConfiguration
            )
        )
    }
}
