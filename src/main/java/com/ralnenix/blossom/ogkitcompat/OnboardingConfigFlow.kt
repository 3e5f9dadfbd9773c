/*
 * Adapts an untyped nullable flow into a Flow<T> whose null elements become defaultConfiguration,
 * using OnboardingConfigFlowCollector.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnboardingConfigFlow<T : FeatureConfiguration>(
    private val upstream: Flow<Any?>,
    private val defaultConfiguration: T
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collect call wraps the caller's collector anew, so nothing is cached between
        // collections.
        upstream.collect(OnboardingConfigFlowCollector(collector, defaultConfiguration))
    }
}
