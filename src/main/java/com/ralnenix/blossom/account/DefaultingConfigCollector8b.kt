/*
 * Sits between an upstream flow and its collector, swapping each null item for the default
 * configuration and passing every non-null configuration on as it is.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class DefaultingConfigCollector8b(private val collector : FlowCollector<Any?>, private val defaultConfiguration : FeatureConfiguration)
    :FlowCollector<Any?> {
    override suspend fun emit(value : Any?) {
        // A null passes this cast; any other non-configuration value throws ClassCastException.
        var configuration = (value as FeatureConfiguration?)
        // Each substitution writes one info log line.
        if (configuration == null) {
            configuration = defaultConfiguration
            Timber.i("Flow for ${AccountFeatureConfiguration::class} (including alternative names) emitting default instance")
        }
        collector.emit(configuration)
    }
}
