/*
 * Sits between an upstream flow and a downstream collector, forwarding each non-null configuration
 * as is and replacing each null with the default.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DefaultingFlowCollector(private val collector: FlowCollector<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) : FlowCollector<FeatureConfiguration?>
{
	override suspend fun emit(value: FeatureConfiguration?)
	{
		// A null triggers an info log before the default is sent, so every substitution shows up
		// in the logs.
		collector.emit(value ?: run {
			Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
			defaultConfiguration
		})
	}
}
