/*
 * Forwards configurations to a wrapped collector, substituting a non-null default for any null
 * value and writing an info log line each time it does.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DefaultingConfigCollectorAlt(private val collector: FlowCollector<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration): FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        val valueOrDefault = if (value != null) value
        else {
            Timber.i("Flow for ${PushOptInBannerFeatureConfig::class} (including alternative names) emitting default instance")
            defaultConfiguration
        }
        // Forwarding is inline, so the upstream waits on downstream.
        collector.emit(valueOrDefault)
    }
}
