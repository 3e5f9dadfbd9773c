/*
 * Replaces null flow values with a preset default before forwarding them to the wrapped collector.
 */
package com.ralnenix.blossom.search

import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class Lambda5SecondConfigCollector(
    private val collector: FlowCollector<FeatureConfiguration?>,
    private val defaultConfig: FeatureConfiguration?
) : FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        // The log runs only when value is null, even if defaultConfig is null too, in which case
        // null is forwarded.
        val result = value ?: defaultConfig.also {
            Timber.i("Flow for ${SearchFeatureConfig::class} (including alternative names) emitting default instance")
        }
        collector.emit(result)
    }
}
