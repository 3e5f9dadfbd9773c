/*
 * Passes each upstream configuration downstream unchanged, but turns a null into the default
 * configuration, so the downstream collector never receives null.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.push.PushFeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class PushConfigStateCollector(private val downstream: FlowCollector<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) : FlowCollector<FeatureConfiguration?> {
    override                 suspend             fun emit(value: FeatureConfiguration?) =
        downstream.emit(
            value ?: defaultConfiguration.also {
                // Evaluated only on substitution, so each null from upstream produces exactly one
                // info log line naming the push configuration class.
                Timber.i("Flow for ${PushFeatureConfiguration::class} (including alternative names) emitting default instance")
            }
        )
}
