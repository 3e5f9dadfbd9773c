/*
 * Bridges a nullable search configuration stream to a non-null collector, one value per emit.
 */
package com.ralnenix.blossom.search

import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Forwards search configurations, substituting and logging the default one when none is set. */
class SearchConfigDefaultCollector(
    private val downstream: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // Only a null reaches the apply block, which logs and then returns the default instance
        // itself; repeated nulls log repeatedly and emit that same object.
        val configuration = value ?: defaultConfiguration.apply {
            Timber.i("Flow for ${SearchFeatureConfig::class} (including alternative names) emitting default instance")
        }
        downstream.emit(configuration)
    }
}
