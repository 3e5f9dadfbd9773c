/*
 * Forwards each configuration to the wrapped collector, substituting the default for null and
 * logging that substitution at info level.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DefaultingStateFlowCollector(private val collector: FlowCollector<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) : FlowCollector<FeatureConfiguration?>
{
	override suspend fun emit(value: FeatureConfiguration?)
	{
		// The default is emitted for every null, not only the first one, so each repeated null
		// also logs.
		collector.emit(value ?: run {
			Timber.i("Flow for ${AccountFeatureConfiguration::class} (including alternative names) emitting default instance")
			defaultConfiguration
		})
	}
}
