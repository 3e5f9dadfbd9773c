/*
 * Wraps a collector so that each null value is logged and replaced by a default configuration
 * before going downstream, while non-null values pass through unchanged.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class DefaultConfigCollector<T: FeatureConfiguration>(
    private val downstream: FlowCollector<T>,
    private val defaultConfiguration: T,
): FlowCollector<T?> {
    override suspend fun emit(value: T?) {

        downstream.emit(
            value ?: run {
                // The message always names the tracking configuration class, whatever type T is.
                Timber.i("Flow for ${AdjustTrackingFeatureConfiguration::class} (including alternative names) emitting default instance")
                defaultConfiguration
            }
        )
    }
}
