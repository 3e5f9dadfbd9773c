/*
 * Wraps a nullable configuration flow so collectors see the given default in place of every null,
 * using DefaultingConfigCollectorAlt for the substitution.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultingConfigFlowAlt(private val flow: Flow<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration): Flow<FeatureConfiguration?> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        // One wrapper per collect call.
        flow.collect(DefaultingConfigCollectorAlt(collector, defaultConfiguration))
    }
}
