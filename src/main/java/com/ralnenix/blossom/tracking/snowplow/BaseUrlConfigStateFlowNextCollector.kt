/*
 * Adapter collector that forwards each upstream configuration downstream, in order, and emits the
 * stored default whenever the upstream value is null.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class BaseUrlConfigStateFlowNextCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // For example, upstream values A, null, B reach the downstream collector as A, default, B,
        // with one info log for the null.
        val source = value ?: defaultConfiguration.also {
            Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
        }

        collector.emit(source)
    }
}
