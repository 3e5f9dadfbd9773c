/*
 * Exposes a nullable configuration flow as a non-null one, with null replaced by a default.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BraFittingGuideConfigFlow(
        private val flow: Flow<FeatureConfiguration?>,
        private val default: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Each collect call collects the upstream through a new BraFittingGuideConfigCollector.
        flow.collect(BraFittingGuideConfigCollector(collector, default))
    }
}
