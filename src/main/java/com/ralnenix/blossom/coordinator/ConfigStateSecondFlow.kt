/*
 * Wraps a nullable configuration source so collectors see only non-null values. Each collect
 * starts a separate collection of source through a new ConfigStateSecondCollector, which emits
 * defaultConfiguration wherever source emits null.
 */
package com.ralnenix.blossom.coordinator

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigStateSecondFlow(
    private val source: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        source.collect(
            collector = ConfigStateSecondCollector(
                downstream = collector,
                defaultConfiguration = defaultConfiguration,
            )
        )
    }
}
