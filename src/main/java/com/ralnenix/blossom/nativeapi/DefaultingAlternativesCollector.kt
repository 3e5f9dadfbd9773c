/*
 * Forwards each configuration from an upstream nullable flow to the wrapped collector,
 * substituting the fixed default and logging an info line whenever the value is null.
 */
package com.ralnenix.blossom.nativeapi

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DefaultingAlternativesCollector(
    private val collector: FlowCollector<NativeApiFeatureConfiguration>,
    private val defaultConfiguration: NativeApiFeatureConfiguration
) : FlowCollector<NativeApiFeatureConfiguration?> {
    override suspend fun emit(value: NativeApiFeatureConfiguration?) {
        val finalValue = if (value == null) {
            Timber.i("Flow for ${NativeApiFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        } else {
            value
        }

        // Exactly one value is forwarded per upstream emission, so the count and order of
        // emissions stay the same.
        collector.emit(finalValue)
    }
}
