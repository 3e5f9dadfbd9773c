/*
 * Accepts nullable configurations coming from the combined main and alternative flow, and passes
 * them on to a collector that requires non-null values. When a null arrives, meaning no identifier
 * supplied a configuration, it logs that and emits the default it holds.
 */
package com.ralnenix.blossom.salutation

import com.ralnenix.blossom.salutation.config.SalutationFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConfigStateOtherCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {

    // Missing configurations are replaced by the default instance.
    override suspend fun emit(value: FeatureConfiguration?) {
        collector.emit(
            value ?: run {
                // This log fires on every null emission, so if upstream keeps producing nulls the
                // log keeps repeating.
                Timber.i("Flow for ${SalutationFeatureConfiguration::class} (including alternative names) emitting default instance")
                defaultConfiguration
            }
        )
    }
}
