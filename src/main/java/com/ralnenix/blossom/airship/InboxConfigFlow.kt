/*
 * Presents a nullable configuration flow as a non-null one. The upstream is collected through an
 * InboxConfigCollector, which substitutes the default for each null.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that replaces missing upstream configurations with a default one.
 */
class InboxConfigFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Each collect call creates its own wrapping collector, so no state carries over between
        // collections.
        upstream.collect(
            InboxConfigCollector(collector, defaultConfiguration)
        )
    }
}
