/*
 * Turns a nullable configuration flow into a non-null one. Collection is delegated to the upstream
 * through an AirshipConfigStateCollector, which swaps each null for the default.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that replaces missing upstream configurations with a default one.
 */
class AirshipConfigStateFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Each collect call wraps the caller's collector anew, so no state is shared between
        // collections.
        upstream.collect(
            AirshipConfigStateCollector(collector, defaultConfiguration)
        )
    }
}
