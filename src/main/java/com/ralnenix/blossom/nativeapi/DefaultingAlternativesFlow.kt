/*
 * Turns a nullable configuration flow into a non-null one: every collect call collects the source
 * again through a DefaultingAlternativesCollector, which replaces nulls with the default.
 */
package com.ralnenix.blossom.nativeapi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultingAlternativesFlow(
    private val source: Flow<NativeApiFeatureConfiguration?>,
    private val defaultConfiguration: NativeApiFeatureConfiguration
) : Flow<NativeApiFeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<NativeApiFeatureConfiguration>) {
        source.collect(DefaultingAlternativesCollector(collector, defaultConfiguration))
    }
}
