/*
 * Forwards each upstream value to the downstream collector, replacing null with the default
 * configuration and logging an info message only when that substitution happens.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class BaseUrlConfigFlowCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    /**
     * The also block sits on the right of the elvis operator, so a non-null value passes through
     * without any log line.
     */
    override suspend fun emit(value: FeatureConfiguration?) =
        collector.emit(value ?: defaultConfiguration.also {
            Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
        })
}
