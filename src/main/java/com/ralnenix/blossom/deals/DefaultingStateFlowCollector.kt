/*
 * Forwards every non-null configuration as is and emits the default configuration in place of
 * null, logging at info level each time that happens.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class DefaultingStateFlowCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) =
        collector.emit(
            value ?: defaultConfiguration.also {
                Timber.i("Flow for ${DealsFeatureConfiguration::class} (including alternative names) emitting default instance")
            }
        )
}
