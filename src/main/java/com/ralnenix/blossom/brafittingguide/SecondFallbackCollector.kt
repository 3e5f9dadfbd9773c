package com.ralnenix.blossom.brafittingguide

import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * A [FlowCollector] that emits the [fallback] configuration to [downstream] whenever the collected
 * flow emits `null`, logging that the default instance of [BraFittingGuideFeatureConfiguration] is used.
 * Non-null values are passed on unchanged.
 */
internal class SecondFallbackCollector(
    private val downstream: FlowCollector<FeatureConfiguration>,
    private val fallback: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        // Logging happens only for null values, so each fallback emission leaves one log entry.
        if (value == null) {
            Timber.i("Flow for ${BraFittingGuideFeatureConfiguration::class} (including alternative names) emitting default instance")
        }
        // Substituting here keeps the downstream type non-null, so collectors never see null and
        // always get either the value or the fallback.
        downstream.emit(value ?: fallback)
    }
}
