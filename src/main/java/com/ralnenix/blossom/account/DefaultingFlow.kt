/*
 * Wraps a nullable configuration flow so that each null upstream value reaches collectors as the
 * given default instead.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultingFlow(private val flow: Flow<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) : Flow<FeatureConfiguration?>
{
	override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>)
	{
		// Each collect call gets its own substituting collector, which holds nothing but its two
		// constructor values.
		flow.collect(DefaultingFlowCollector(collector, defaultConfiguration))
	}
}
