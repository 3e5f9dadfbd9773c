/*
 * Wraps a nullable configuration flow so each collection runs the upstream flow through a new
 * AssortmentConfigStateCollector, which swaps null emissions for the default.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssortmentConfigStateFlow(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) :  Flow<FeatureConfiguration?> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        flow.collect(AssortmentConfigStateCollector(collector, defaultConfiguration))
    }
}
