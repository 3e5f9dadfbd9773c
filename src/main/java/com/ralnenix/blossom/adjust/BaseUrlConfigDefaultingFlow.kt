/*
 * Turns a flow of optional base URL configurations into a non-null one. Each null emission is
 * replaced by the supplied default and logged at info level. Non-null values pass through
 * unchanged, one downstream emission per upstream value.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class BaseUrlConfigDefaultingFlow(
    private val upstream: Flow<BaseUrlFeatureConfiguration?>,
    private val defaultConfiguration: BaseUrlFeatureConfiguration,
) : Flow<BaseUrlFeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<BaseUrlFeatureConfiguration>) {
        upstream.collect { config ->
            collector.emit(
                config ?: run {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                    defaultConfiguration
                }
            )
        }
    }
}
