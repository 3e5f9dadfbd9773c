package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Kotlin Flow that collects [source] through a [ConfigFlowCollector],
 * which is given [configuration] as its default [FeatureConfiguration].
 */
class ConfigFlow<T>(
    private val source: Flow<T>,
    private val configuration: FeatureConfiguration
): Flow<T> {
    /**
     * Each collect call wraps the downstream collector anew, so every collection of this flow gets
     * its own ConfigFlowCollector.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // Collection suspends until source completes, and exceptions from source or the wrapped
        // collector propagate to the caller unchanged.
        source.collect(ConfigFlowCollector(collector, configuration))
    }
}
