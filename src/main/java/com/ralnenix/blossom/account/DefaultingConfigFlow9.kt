/*
 * Wraps an upstream flow so its null items reach collectors as the default configuration, through
 * DefaultingConfigCollector9.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultingConfigFlow9(private val flow : Flow<Any?>, private val defaultConfiguration : FeatureConfiguration)
    :Flow<Any?> {
    override suspend fun collect(collector : FlowCollector<Any?>) {
        // A new wrapper is built per collect call around the caller's collector.
        flow.collect( DefaultingConfigCollector9(collector, defaultConfiguration))
    }
}
