/*
 * Turns a flow of nullable configurations into one that never emits null, by wrapping the
 * downstream collector in a BaseUrlConfigStateFlowCollector that substitutes the default.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the upstream configurations, emitting [defaultConfiguration] in place of missing ones.
 */
class BaseUrlConfigStateFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Each collect call starts its own upstream collection with a fresh wrapper, so separate
        // collectors share no state here.
        upstream.collect(
            BaseUrlConfigStateFlowCollector(
                collector = collector,
                defaultConfiguration = defaultConfiguration
            )
        )
    }
}
