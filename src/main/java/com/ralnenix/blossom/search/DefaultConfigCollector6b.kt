/*
 * Passes each nullable configuration on to a non-null collector, using the supplied default in
 * place of any null.
 */
package com.ralnenix.blossom.search

import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DefaultConfigCollector6b(private val collector: FlowCollector<FeatureConfiguration>, private val defaultConfig: FeatureConfiguration) :
    FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // Logging happens only on substitution, once for each null received, so non-null values
        // reach the collector silently.
        collector.emit(value ?: defaultConfig.also {
            Timber.i("Flow for ${SearchFeatureConfig::class} (including alternative names) emitting default instance")
        })
    }
}
