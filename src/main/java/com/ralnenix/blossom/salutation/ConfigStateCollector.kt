/*
 * Turns a collector of non-null feature configurations into one that accepts nullable values. It
 * forwards each value downstream, and when a value is null it logs at info level and emits the
 * default configuration instead.
 */
package com.ralnenix.blossom.salutation

import com.ralnenix.blossom.salutation.config.SalutationFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConfigStateCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {

    // Missing configurations are replaced by the default instance.
    override suspend fun emit(value: FeatureConfiguration?) {
        collector.emit(
            value ?: run {
                // This log runs once for every null that arrives, so each null from upstream
                // writes its own line.
                Timber.i("Flow for ${SalutationFeatureConfiguration::class} (including alternative names) emitting default instance")
                defaultConfiguration
            }
        )
    }
}
