/*
 * Forwards each nullable configuration to the downstream collector, emitting the default instance
 * in place of null and logging at info level only in that case.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class BraFittingGuideConfigStateCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {

    /**
     * Non-null values pass through unchanged; each null emits defaultConfiguration and writes one
     * log line naming BraFittingGuideFeatureConfiguration.
     */
    override suspend fun emit(value: FeatureConfiguration?) =
        collector.emit(value ?: defaultConfiguration.also {
            Timber.i("Flow for ${BraFittingGuideFeatureConfiguration::class} (including alternative names) emitting default instance")
        })
}
