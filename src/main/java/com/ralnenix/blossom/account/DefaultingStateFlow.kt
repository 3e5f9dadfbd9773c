/*
 * Wraps a nullable configuration flow, routing collection through DefaultingStateFlowCollector so
 * that nulls reach collectors as the default.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultingStateFlow(private val flow: Flow<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) : Flow<FeatureConfiguration?>
{
	override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>)
	{
		// Upstream errors and cancellation pass straight through, since the wrapping collector
		// rewrites only values.
		flow.collect(DefaultingStateFlowCollector(collector, defaultConfiguration))
	}
}
