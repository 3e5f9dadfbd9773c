/*
 * Maps each upstream element to T for the downstream collector: null becomes defaultConfiguration,
 * and anything else is cast and passed on unchanged.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.blossom.ogkitcompat.recommendation.RecommendationFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
class RecommendationConfigStateFlowCollector<T : FeatureConfiguration>(
    private val downstream: FlowCollector<T>,
    private val defaultConfiguration: T
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        // For example, upstream null, a, null reaches downstream as default, a, default.
        val emitValue = if (value == null) {
            // The logged class is fixed to RecommendationFeatureConfiguration, independent of T.
            Timber.i("Flow for ${RecommendationFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        } else {
            value as T
        }

        // This suspends until downstream accepts the value.
        downstream.emit(emitValue)
    }
}
