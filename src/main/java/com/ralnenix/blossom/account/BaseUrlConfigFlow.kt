/*
 * Passes every configuration from the wrapped flow to the downstream collector, substituting the
 * default whenever the upstream emits null and logging that substitution at info level.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Forwards the values of [flow], replacing a missing [BaseUrlFeatureConfiguration]
 * with [defaultConfiguration].
 */
class BaseUrlConfigFlow(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration?> {

    /**
     * Each downstream collect call starts a separate collection of the wrapped flow, and no
     * per-collection state is kept between calls.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        flow.collect(object : FlowCollector<FeatureConfiguration?> {
            override suspend fun emit(value: FeatureConfiguration?) {
                var forwardValue = value
                if (forwardValue == null) {
                    forwardValue = defaultConfiguration
                    // One log line is written per null emission, so repeated nulls produce
                    // repeated log lines.
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including " +
                            "alternative names) emitting default instance")
                }
                collector.emit(forwardValue)
            }
        })
    }
}
