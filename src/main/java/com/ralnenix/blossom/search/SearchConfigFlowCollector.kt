/*
 * Sits between a nullable configuration source and a downstream collector that accepts only
 * non-null configurations, so downstream code never has to handle null.
 */
package com.ralnenix.blossom.search

import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collector simply emits the default instance for [SearchFeatureConfig] instead of null.
 */
class SearchConfigFlowCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) = run {
        // The log call sits inside also on the default, so it runs only when value is null;
        // non-null values pass through unchanged and unlogged, and each null emission logs once.
        collector.emit(value ?: defaultConfiguration.also {
            Timber.i("Flow for ${SearchFeatureConfig::class} (including alternative names) emitting default instance")
        })
    }
}
