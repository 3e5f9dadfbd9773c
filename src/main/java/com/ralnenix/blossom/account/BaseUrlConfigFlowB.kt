/*
 * Acts as a null-defaulting relay: upstream configurations pass through the anonymous collector,
 * where a null becomes the constructor default with an info log, before they reach the caller's
 * collector.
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
class BaseUrlConfigFlowB(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration?> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        flow.collect(object : FlowCollector<FeatureConfiguration?> {
            override suspend fun emit(value: FeatureConfiguration?) {
                var forwardValue = value
                // For example, if upstream emits null and then X, the downstream collector
                // receives the default and then X.
                if (forwardValue == null) {
                    forwardValue = defaultConfiguration
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including " +
                            "alternative names) emitting default instance")
                }
                // Exceptions thrown by the downstream collector propagate out through the upstream
                // collect call.
                collector.emit(forwardValue)
            }
        })
    }
}
