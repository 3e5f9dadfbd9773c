/*
 * Exposes a nullable configuration flow as a non-null one by routing collection through
 * ConfigStateFlowSecondCollector with the supplied default.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigStateFlowSecondTransform<T : FeatureConfiguration>(
    private val upstream: Flow<T?>,
    private val defaultConfiguration: T
) : Flow<T> {
    /**
     * No buffering or deduplication happens here: every upstream emission reaches the collector
     * once, in order.
     */
    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(
        ConfigStateFlowSecondCollector(
            downstream = collector,
            defaultConfiguration = defaultConfiguration
        )
    )
}
