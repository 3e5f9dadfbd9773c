/*
 * Adapts an upstream configuration flow so that null emissions become the given default, through
 * ConfigLoggingCollectorThird. Non-null values are passed on unchanged.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigFlowThird(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultFeatureConfig: FeatureConfiguration
) : Flow<FeatureConfiguration?> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        // Upstream is collected again on every collect call, and the default is taken from this
        // instance each time.
        upstream.collect(
            ConfigLoggingCollectorThird(
                collector = collector,
                defaultConfiguration = defaultFeatureConfig
            )
        )
    }
}
