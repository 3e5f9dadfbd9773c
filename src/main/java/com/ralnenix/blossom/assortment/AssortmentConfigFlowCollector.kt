/*
 * Forwards upstream values one by one to the wrapped collector and swaps any null for the non-null
 * default, so downstream receives only non-null configurations.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class AssortmentConfigFlowCollector(
    private val downstream: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        downstream.emit(
            value ?: defaultConfiguration.also {
                // Runs only on the null path, so one info line is logged per substituted emission
                // and none for real values.
                Timber.i("Flow for ${AssortmentFeatureConfiguration::class} (including alternative names) emitting default instance")
            }
        )
    }
}
