/*
 * Exposes a nullable configuration flow as non-null: each collect call collects the source anew
 * through a DefaultingCollector, which swaps nulls for the default.
 */
package com.ralnenix.blossom.nativeapi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultingConfigFlow(
    private val source: Flow<NativeApiFeatureConfiguration?>,
    private val defaultConfiguration: NativeApiFeatureConfiguration
) : Flow<NativeApiFeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<NativeApiFeatureConfiguration>) {
        source.collect(DefaultingCollector(collector, defaultConfiguration))
    }
}
