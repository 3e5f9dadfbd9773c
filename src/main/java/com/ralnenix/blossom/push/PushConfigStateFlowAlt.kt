/*
 * Each collect call re-collects upstream through a new PushConfigStateCollectorAlt, so collectors
 * see the default configuration wherever upstream emits null.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PushConfigStateFlowAlt(private val upstream: Flow<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) : Flow<FeatureConfiguration?> {
    override                 suspend             fun collect(collector: FlowCollector<FeatureConfiguration?>) = upstream.collect(PushConfigStateCollectorAlt(collector, defaultConfiguration))
}
