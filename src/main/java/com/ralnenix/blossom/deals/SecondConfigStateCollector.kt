/*
 * Substitutes a default configuration for null upstream values and forwards every value to a typed
 * collector, logging each substitution.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SecondConfigStateCollector<FeatureConfigType : FeatureConfiguration?>(
    private val collector: FlowCollector<FeatureConfigType>,
    private val defaultConfiguration: FeatureConfigType
) : FlowCollector<FeatureConfiguration?> {
    /**
     * An upstream of null then C yields the default then C downstream, with one log line; a
     * suspending downstream emit also suspends the upstream.
     */
    override suspend fun emit(value: FeatureConfiguration?) {
        (value ?: defaultConfiguration).let {
            if (value == null) {
                Timber.i(
                    "Flow for ${DealsFeatureConfiguration::class} (including alternative names) emitting " +
                            "default instance")
            }
            collector.emit(it as FeatureConfigType)
        }
    }
}
