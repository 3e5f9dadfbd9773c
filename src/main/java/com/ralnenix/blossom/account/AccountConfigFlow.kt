/*
 * Wraps an upstream flow of nullable configurations so that each null it emits reaches the
 * downstream collector as the fixed default, logged at info level, while other values pass through
 * unchanged.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Forwards the values of [flow], replacing a missing [AccountFeatureConfiguration]
 * with [defaultConfiguration].
 */
class AccountConfigFlow(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration?> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        flow.collect(object : FlowCollector<FeatureConfiguration?> {
            override suspend fun emit(value: FeatureConfiguration?) {
                var forwardValue = value
                // Only null is replaced, so a non-null value of any concrete type is forwarded as
                // is.
                if (forwardValue == null) {
                    forwardValue = defaultConfiguration
                    Timber.i("Flow for ${AccountFeatureConfiguration::class} (including " +
                            "alternative names) emitting default instance")
                }
                // Emitting from inside the upstream emit makes the upstream suspend until the
                // downstream collector has handled this value.
                collector.emit(forwardValue)
            }
        })
    }
}
