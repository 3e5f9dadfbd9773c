/*
 * Adapts a flow of nullable configurations into one of non-null configurations by routing
 * collection through BraFittingGuideConfigStateCollector, which swaps each null for the default.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BraFittingGuideConfigStateFlow(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    /**
     * Each call collects the upstream flow through its own wrapping collector and suspends until
     * that collection finishes.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) =
        flow.collect(
            BraFittingGuideConfigStateCollector(
                collector,
                defaultConfiguration
            )
        )
}
