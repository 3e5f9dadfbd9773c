/*
 * Adapter that lets a nullable flow be collected into a collector expecting non-null
 * configurations. Null values are replaced by the default, with an info log, before forwarding.
 * Other values are forwarded untouched.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DefaultingTrackingConfigCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        // Emits happen in arrival order, since each one suspends on the wrapped collector.
        val configuration = value ?: defaultConfiguration.also {
            Timber.i(
                "Flow for ${AdjustTrackingFeatureConfiguration::class} (including alternative names) emitting default instance"
            )
        }
        collector.emit(configuration)
    }
}
