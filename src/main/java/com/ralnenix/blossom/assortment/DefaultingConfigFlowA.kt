/*
 * Presents a nullable configuration flow as a non-null one by collecting the source through
 * DefaultingConfigCollectorB, which replaces nulls with the given default.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultingConfigFlowA(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Every collect call starts a fresh collection of the source with a new wrapper around the
        // caller's collector.
        flow.collect(
            DefaultingConfigCollectorB(
                collector = collector,
                defaultConfiguration = defaultConfiguration
            )
        )
    }
}
