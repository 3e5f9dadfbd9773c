/*
 * Feeds a nullable configuration stream into a collector that needs non-null values, putting the
 * stored default in place of every null and logging each substitution.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DefaultingConfigCollectorC(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        val configToEmit = if (value == null) {
            Timber
                .i("Flow for ${AssortmentFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        } else {
            value
        }
        // The downstream collector gets one call per upstream value, in order, and nothing is
        // dropped or merged.
        collector.emit(configToEmit)
    }
}
