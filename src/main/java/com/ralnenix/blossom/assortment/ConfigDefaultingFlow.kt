/*
 * Turns a flow of nullable configurations into a non-null flow. Each collect subscribes to the
 * source through a new defaulting collector, so any null reaches downstream as the default.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigDefaultingFlow(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) =
        flow.collect(ConfigDefaultingCollector(collector, defaultConfiguration))
}
