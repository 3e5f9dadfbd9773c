/*
 * Lets a collector of non-null feature configurations receive a nullable stream: each non-null
 * value is forwarded unchanged, and each null is replaced by the stored default after an info log.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * A [FlowCollector] that makes sure a default config is always emitted.
 */
class AirshipConfigStateCollector(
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
        // Every upstream value, null or not, produces exactly one downstream emit, so nulls never
        // drop items.
        collector.emit(config)
    }
}
