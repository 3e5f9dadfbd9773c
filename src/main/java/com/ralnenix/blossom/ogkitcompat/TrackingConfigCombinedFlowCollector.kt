/*
 * Relays upstream elements downstream as T, emitting defaultConfiguration where upstream emits
 * null and casting all other values without changing them.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.blossom.tracking.OGTrackingFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
class TrackingConfigCombinedFlowCollector<T : FeatureConfiguration>(
    private val downstream: FlowCollector<T>,
    private val defaultConfiguration: T
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        // For example, upstream a, null reaches downstream as a, default, so downstream never sees
        // null.
        val emitValue = if (value == null) {
            // The log always names OGTrackingFeatureConfiguration regardless of T.
            Timber.i("Flow for ${OGTrackingFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        } else {
            value as T
        }

        // There is one emit per element, in upstream order.
        downstream.emit(emitValue)
    }
}
