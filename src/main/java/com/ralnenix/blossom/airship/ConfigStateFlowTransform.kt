/*
 * Adapts a flow of possibly-null configurations into a flow of non-null ones, substituting
 * defaultConfiguration through ConfigStateFlowCollector.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigStateFlowTransform<T : FeatureConfiguration>(
    private val upstream: Flow<T?>,
    private val defaultConfiguration: T
) : Flow<T> {
    /**
     * Cancellation and exceptions from upstream or from the downstream collector propagate
     * unchanged, since collect simply delegates.
     */
    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(
        ConfigStateFlowCollector(
            downstream = collector,
            defaultConfiguration = defaultConfiguration
        )
    )
}
