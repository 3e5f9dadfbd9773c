/*
 * Passes each configuration from a nullable stream to a non-null collector, filling gaps with a
 * default given at construction.
 */
package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Forwards base URL configurations, substituting and logging the default one when none is set. */
class BaseUrlConfigDefaultCollectorB(
    private val downstream: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // apply logs and returns the default object itself, not a copy; a non-null value skips
        // this block and passes on unchanged.
        val configuration = value ?: defaultConfiguration.apply {
            Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
        }
        downstream.emit(configuration)
    }
}
