/*
 * Gives a flow of configurations whose values pass through ConfigLoggingCollectorSecond. That
 * collector swaps each null for the supplied default, so a collector of this flow never receives
 * null.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigFlowSecond(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultFeatureConfig: FeatureConfiguration
) : Flow<FeatureConfiguration?> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        // Wraps the caller's collector for this single collection, and every upstream emission
        // passes through the wrapper in order.
        upstream.collect(
            ConfigLoggingCollectorSecond(
                collector = collector,
                defaultConfiguration = defaultFeatureConfig
            )
        )
    }

}
