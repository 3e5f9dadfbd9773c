/*
 * Passes each upstream configuration downstream, substituting defaultConfiguration whenever the
 * value is null and logging that substitution at info level, so downstream never receives null.
 */
package com.ralnenix.blossom.productdetail

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConfigFlow17SecondCollector(
    private val downstream: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        downstream.emit(
            value ?: defaultConfiguration.also {
                // The also block runs only when value is null, so a non-null value passes through
                // without logging.
                Timber.i("Flow for ${ProductDetailFeatureConfiguration::class} (including alternative names) emitting default instance")
            },
        )
    }
}
