/*
 * Adapts a nullable configuration flow into a non-null one: each value passes through emit, null
 * is swapped for the default, and the result reaches the wrapped collector in arrival order.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Forwards configurations to [collector], substituting [defaultConfiguration] when none is present.
 */
class ConfigStateFlowCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        var configuration = value
        if (configuration == null) {
            configuration = defaultConfiguration
            Timber.i("Flow for ${PushPermissionDialogFeatureConfig::class} (including alternative names) emitting default instance")
        }
        // This suspends until the wrapped collector has handled the value, so its pace also holds
        // back the upstream flow.
        collector.emit(configuration)
    }
}
