/*
 * Wraps a downstream collector so that a flow of nullable feature configurations reaches it only
 * as non-null values, with each null replaced by the supplied default.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class ConfigDefaultCollectorA(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // A null value logs one info line and forwards defaultConfiguration. Any other value
        // passes through unchanged, giving exactly one downstream emission per input.
        val emit = if (value == null) {
            Timber.i("Flow for ${AssortmentFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        } else {
            value
        }
        collector.emit(emit)
    }
}
