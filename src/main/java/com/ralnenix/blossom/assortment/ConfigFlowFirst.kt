/*
 * Wraps an upstream configuration flow so that a null value is replaced by a fixed default before
 * it reaches the downstream collector. The replacement is done by ConfigLoggingCollectorFirst.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigFlowFirst(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultFeatureConfig: FeatureConfiguration
) : Flow<FeatureConfiguration?> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
            // Each collect call starts its own collection of upstream, using a new wrapping
            // collector that is bound to this caller's collector.
            upstream.collect(
                ConfigLoggingCollectorFirst(
                    collector = collector,
                    defaultConfiguration = defaultFeatureConfig
                )
            )
    }
}
