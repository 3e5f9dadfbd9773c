/*
 * Each collect starts a new collection of upstream through a PushConfigStateCollector, so a null
 * upstream value reaches the caller as the default configuration.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PushConfigStateFlow(private val upstream: Flow<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) : Flow<FeatureConfiguration?> {
    override                 suspend             fun collect(collector: FlowCollector<FeatureConfiguration?>) = upstream.collect(PushConfigStateCollector(collector, defaultConfiguration))
}
