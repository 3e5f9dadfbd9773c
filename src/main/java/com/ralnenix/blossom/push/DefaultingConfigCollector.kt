/*
 * Wraps a downstream collector so that each null configuration is replaced by a fixed default
 * before being passed on, logging each substitution.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DefaultingConfigCollector(private val collector: FlowCollector<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration): FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        val valueOrDefault = if (value != null) value
        else {
            Timber.i("Flow for ${PushOptInBannerFeatureConfig::class} (including alternative names) emitting default instance")
            defaultConfiguration
        }
        // Non-null values pass through unchanged, so downstream never receives null here.
        collector.emit(valueOrDefault)
    }
}
