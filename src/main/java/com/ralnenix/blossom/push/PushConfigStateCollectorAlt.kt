/*
 * Relays upstream configurations to the downstream collector, emitting the non-null default
 * configuration in place of any null value.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.push.PushFeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class PushConfigStateCollectorAlt(private val downstream: FlowCollector<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) : FlowCollector<FeatureConfiguration?> {
    override                 suspend             fun emit(value: FeatureConfiguration?) =
        downstream.emit(
            value ?: defaultConfiguration.also {
                // Logged only when the elvis falls through on a null; also returns the default so
                // that the same instance is emitted.
                Timber.i("Flow for ${PushFeatureConfiguration::class} (including alternative names) emitting default instance")
            }
        )
}
