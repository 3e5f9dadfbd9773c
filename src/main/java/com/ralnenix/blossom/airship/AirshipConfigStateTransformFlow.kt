/*
 * Exposes a nullable configuration flow as a non-null one. Each collection runs the upstream
 * through an AirshipConfigStateTransformCollector, which replaces nulls with the default.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that replaces missing upstream configurations with a default one.
 */
class AirshipConfigStateTransformFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // A new wrapping collector is built on every collect call, so separate collections share
        // no state.
        upstream.collect(
            AirshipConfigStateTransformCollector(collector, defaultConfiguration)
        )
    }
}
