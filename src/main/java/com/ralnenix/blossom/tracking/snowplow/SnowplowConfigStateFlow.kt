/*
 * Presents a nullable configuration flow as a non-null one: each collect call routes upstream
 * values through a SnowplowConfigStateFlowCollector, which emits the default configuration
 * wherever upstream has null.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the upstream configurations, emitting [defaultConfiguration] in place of missing ones.
 */
class SnowplowConfigStateFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // One upstream collection per downstream collect call; nothing is cached, so a late
        // collector receives only what upstream emits to it.
        upstream.collect(
            SnowplowConfigStateFlowCollector(
                collector = collector,
                defaultConfiguration = defaultConfiguration
            )
        )
    }
}
