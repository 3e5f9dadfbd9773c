/*
 * Gives collectors a never-null Adjust configuration stream by substituting the given default for
 * every null upstream value, logging each substitution.
 */
package com.ralnenix.blossom.adjust

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AdjustConfigDefaultingFlowAlt(
    private val upstream: Flow<AdjustTrackingFeatureConfiguration?>,
    private val defaultConfiguration: AdjustTrackingFeatureConfiguration
) : Flow<AdjustTrackingFeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<AdjustTrackingFeatureConfiguration>) {
        // The info log fires on every null emission, so a configuration that stays absent is
        // logged repeatedly, not only once.
        upstream.collect { config ->
            collector.emit(
                config ?: run {
                    Timber.i("Flow for ${AdjustTrackingFeatureConfiguration::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                }
            )
        }
    }
}
