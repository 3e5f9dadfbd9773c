/*
 * Wraps a nullable configuration flow so collectors receive non-null values, delegating each
 * emission to ConfigFlowCollector with the given default.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigFlowTransform<T : FeatureConfiguration>(
    private val upstream: Flow<T?>,
    private val defaultConfiguration: T
) : Flow<T> {
    /**
     * Each collect call collects upstream anew through a fresh ConfigFlowCollector.
     */
    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(
        ConfigFlowCollector(
            downstream = collector,
            defaultConfiguration = defaultConfiguration
        )
    )
}
