/*
 * Presents a flow of nullable configurations as a flow of non-null ones. Each call to collect
 * subscribes to the upstream flow through a new ConfigStateCollector, which sends the stored
 * default downstream in place of any null.
 */
package com.ralnenix.blossom.salutation

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigStateFlow(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Nothing is cached here, so every collector triggers its own separate upstream
        // collection.
        flow.collect(
            ConfigStateCollector(
                collector = collector,
                defaultConfiguration = defaultConfiguration
            )
        )
    }
}
