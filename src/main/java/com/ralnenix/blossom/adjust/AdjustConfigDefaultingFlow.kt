/*
 * Adapts a flow of optional Adjust tracking configurations into a non-null flow: each null
 * emission is replaced by the supplied default and logged at info level, and other values pass
 * through unchanged.
 */
package com.ralnenix.blossom.adjust

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AdjustConfigDefaultingFlow(
    private val upstream: Flow<AdjustTrackingFeatureConfiguration?>,
    private val defaultConfiguration: AdjustTrackingFeatureConfiguration
) : Flow<AdjustTrackingFeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<AdjustTrackingFeatureConfiguration>) {
        // Each upstream value produces exactly one downstream emission, and upstream completion or
        // failure ends this collection too.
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
