/*
 * Adapts a nullable configuration stream for a collector that only accepts non-null values,
 * handling one value per emit call.
 */
package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Forwards base URL configurations, substituting and logging the default one when none is set. */
class BaseUrlConfigDefaultCollector(
    private val downstream: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // The right side runs only on null, so each null logs once; apply returns the same default
        // instance, which downstream receives every time.
        val configuration = value ?: defaultConfiguration.apply {
            Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
        }
        downstream.emit(configuration)
    }
}
