/*
 * Forwards each upstream value downstream in order and substitutes the non-null default for null,
 * so downstream never receives null and emits exactly once per upstream value.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class BaseUrlConfigFlowCollector(
    private val downstream: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        downstream.emit(
            value ?: defaultConfiguration.also {
                // Evaluated only on the null path, logging the base URL class each time the
                // default is emitted in place of a missing value.
                Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
            }
        )
    }
}
