/*
 * Serves the same role as ConfigStateFlow but routes upstream values through
 * ConfigStateOtherCollector. The module uses this class for the combined flow of the main and
 * alternative identifiers, so a null reaching it gets the default.
 */
package com.ralnenix.blossom.salutation

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigStateFlowOther(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        flow.collect(
            ConfigStateOtherCollector(
                collector = collector,
                defaultConfiguration = defaultConfiguration
            )
        )
    }
}
