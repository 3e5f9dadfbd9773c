/*
 * Decorates a configuration flow so that each collection routes values through
 * DefaultingConfigCollector, turning nulls into the default.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultingConfigFlow(private val flow: Flow<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration): Flow<FeatureConfiguration?> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        // A fresh wrapper is created per collect call.
        flow.collect(DefaultingConfigCollector(collector, defaultConfiguration))
    }
}
