/*
 * Decorates the given flow: each collection collects it anew and re-emits every element, with null
 * replaced by the default configuration.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Replaces missing configurations with the default instance.
class AccountConfigStateFlow3(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration?> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        flow.collect(object : FlowCollector<FeatureConfiguration?> {
            override suspend fun emit(value: FeatureConfiguration?) {
                // For each null upstream value the default is emitted and one info line is logged;
                // a non-null value goes through unchanged, with no log.
                collector.emit(value ?: defaultConfiguration.also {
                    Timber.i("Flow for ${AccountFeatureConfiguration::class} (including alternative names) emitting default instance")
                })
            }

        })
    }
}
