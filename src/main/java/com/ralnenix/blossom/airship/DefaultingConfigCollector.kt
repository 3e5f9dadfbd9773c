package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Simple wrapper around a delegate [FlowCollector] which emits a default [FeatureConfiguration] if the
 * received value is `null`.
 */
class DefaultingConfigCollector(
    private val downstream: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration?
) : FlowCollector<FeatureConfiguration?> {
    /**
     * Every upstream value is forwarded exactly once, in order; only a null is replaced, so a
     * non-null value always passes through unchanged.
     */
    override suspend fun emit(value: FeatureConfiguration?) {
        downstream.emit(value.run {
            if (this == null) {
                Timber.i("Flow for ${AirshipTrackingFeatureConfiguration::class} (including alternative names) emitting default instance")
                // The default may itself be null, in which case downstream still receives null.
                defaultConfiguration
            } else this
        })
    }
}
