/*
 * Turns a flow of nullable configurations into a non-null flow by routing collection through
 * DefaultConfigCollector6a.
 */
package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultConfigFlow6a(private val upstream: Flow<FeatureConfiguration?>, private val defaultConfig: FeatureConfiguration) :
    Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Each collect subscribes to upstream anew; nothing is cached between collections.
        upstream.collect(DefaultConfigCollector6a(collector, defaultConfig))
    }
}
