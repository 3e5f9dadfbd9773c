/*
 * Wraps an upstream flow of nullable configurations so that every collection runs its values
 * through ConfigStateFlow7Collector, which fills nulls with defaultConfiguration.
 */
package com.ralnenix.blossom.productdetail

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigStateFlow7(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration?> {
    /**
     * A new collector is built on each collect call, so separate collections share no state.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        upstream.collect(
            ConfigStateFlow7Collector(
                collector,
                defaultConfiguration,
            ),
        )
    }
}
