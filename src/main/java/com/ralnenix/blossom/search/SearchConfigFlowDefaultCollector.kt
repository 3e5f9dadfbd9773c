/*
 * Serves SearchConfigFlow as its collector adapter, mapping null search configurations to a fixed
 * default.
 */
package com.ralnenix.blossom.search

import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Forwards search configurations, substituting and logging the default one when none is set. */
class SearchConfigFlowDefaultCollector(
    private val downstream: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // The elvis skips the logging block for non-null values; for null, apply logs and yields
        // the default object unchanged.
        val configuration = value ?: defaultConfiguration.apply {
            Timber.i("Flow for ${SearchFeatureConfig::class} (including alternative names) emitting default instance")
        }
        // emit suspends until downstream finishes with the value.
        downstream.emit(configuration)
    }
}
