/*
 * Forwards configurations to a wrapped collector, replacing each null value with a fixed default
 * and logging the substitution, with the message naming BaseUrlFeatureConfiguration.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class BaseUrlConfigCollector(
    private val collector: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) :
    FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // Missing configurations are replaced by the default instance.
        val configuration = value ?: run {
            Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        }
        // Suspends until the wrapped collector accepts the value; a non-null input is passed on as
        // received.
        collector.emit(configuration)
    }
}
