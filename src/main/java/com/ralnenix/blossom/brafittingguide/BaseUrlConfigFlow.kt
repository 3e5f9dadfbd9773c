/*
 * Turns a flow of nullable configurations into a flow of non-null ones by emitting the given
 * default in place of each null.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BaseUrlConfigFlow(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    /**
     * Each collect call wraps the downstream collector in a new BaseUrlConfigFlowCollector and
     * suspends until upstream collection ends.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) =
        flow.collect(
            BaseUrlConfigFlowCollector(
                collector,
                defaultConfiguration
            )
        )
}
