/*
 * Exposes a nullable configuration flow as a non-null one, with the stored default standing in for
 * null.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DefaultingFlow5B(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
): Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // A new defaulting wrapper is built for every collect call, so concurrent collectors keep
        // no common state.
        upstream.collect(DefaultingCollector5B(collector, defaultConfiguration))
    }

}
