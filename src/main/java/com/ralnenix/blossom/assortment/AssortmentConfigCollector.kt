/*
 * Forwards configurations to a wrapped collector, substituting a fixed default for each null value
 * and logging an info message whenever that happens.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class AssortmentConfigCollector(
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
        // Non-null values are forwarded unchanged, so the wrapped collector only ever receives
        // non-null configurations.
        collector.emit(configuration)
    }
}
