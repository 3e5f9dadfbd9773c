/*
 * Passes upstream values to the downstream collector as T, emitting defaultConfiguration in place
 * of each null and casting every other value through unchanged.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.blossom.tracking.OGTrackingFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
class TrackingConfigStateFlowCollector<T : FeatureConfiguration>(
    private val downstream: FlowCollector<T>,
    private val defaultConfiguration: T
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        // For example, upstream null, b reaches downstream as default, b.
        val emitValue = if (value == null) {
            // The message names OGTrackingFeatureConfiguration whatever T is.
            Timber.i("Flow for ${OGTrackingFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        } else {
            value as T
        }

        // Each upstream element produces one downstream emit, in order.
        downstream.emit(emitValue)
    }
}
