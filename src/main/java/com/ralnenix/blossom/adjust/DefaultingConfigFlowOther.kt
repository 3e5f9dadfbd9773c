/*
 * Gives collectors a stream without nulls: each upstream value is emitted as-is unless null, in
 * which case the default configuration is emitted instead and an info line is logged. Each
 * collection re-collects upstream.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.blossom.base.UserAgentFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DefaultingConfigFlowOther(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        upstream.collect {
            // Falling back here means downstream never sees null, even for an upstream that only
            // emits nulls.
            val configuration = it ?: defaultConfiguration.also {
                Timber.i(
                    "Flow for ${UserAgentFeatureConfiguration::class} (including alternative names) emitting default instance"
                )
            }
            collector.emit(configuration)
        }
    }
}
