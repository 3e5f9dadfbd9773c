/*
 * Used by DefaultedConfigFlow, it forwards each configuration to the downstream collector,
 * replacing null with a fixed default and logging an info message on that path.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class DefaultedConfigCollector(
    private val collector: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) :
    FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // Missing configurations are replaced by the default instance.
        val configuration = value ?: run {
            Timber.i("Flow for ${AssortmentFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        }
        // Non-null values reach the downstream collector unchanged.
        collector.emit(configuration)
    }
}
