/*
 * Exposes a nullable configuration upstream as a typed flow whose nulls are replaced by the
 * default through SecondConfigStateCollector.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondConfigStateFlow<FeatureConfigType : FeatureConfiguration?>(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfigType
) : Flow<FeatureConfigType> {
    /**
     * Collection runs in the caller's coroutine and completes or fails when the upstream does.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfigType>) {
        upstream.collect(SecondConfigStateCollector<FeatureConfigType>(collector, defaultConfiguration))
    }
}
