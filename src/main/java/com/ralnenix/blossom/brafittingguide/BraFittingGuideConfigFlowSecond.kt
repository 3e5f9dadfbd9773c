/*
 * Applies the same null-to-default adaptation to a configuration flow, routed through
 * BraFittingGuideConfigSecondCollector.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BraFittingGuideConfigFlowSecond(
        private val flow: Flow<FeatureConfiguration?>,
        private val default: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Each collect call collects the upstream with a new wrapping collector, so collectors
        // share no state.
        flow.collect(BraFittingGuideConfigSecondCollector(collector, default))
    }
}
