/*
 * Lets a collector of non-null feature configurations receive a nullable stream: each non-null
 * value passes through unchanged, and each null becomes the stored default after an info log.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * A [FlowCollector] that makes sure a default config is always emitted.
 */
class AirshipConfigStateTransformCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
): FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        val config = if (value == null) {
            Timber.i("Flow for ${AirshipTrackingFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        } else {
            value
        }
        // Exactly one downstream emit happens per upstream value, so the emission count matches
        // the upstream.
        collector.emit(config)
    }
}
