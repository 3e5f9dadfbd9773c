package com.ralnenix.blossom.brafittingguide

import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * @property flow - flow of configurations to be used as a source for the consuming configuration outflow
 * @property default - fallback configuration emitted whenever [flow] emits null
 */
public class DefaultingConfigStateFlow(
    private val flow: Flow<FeatureConfiguration?>,
    private val default: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    /**
     * Each upstream emission is forwarded in order; null never reaches the collector.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        flow.collect { configuration ->
            val effectiveConfig = configuration ?: default.also {
                Timber.i(
                    "Flow for " +
                            "${BraFittingGuideFeatureConfiguration::class}" +
                            " (including alternative names) emitting default instance"
                )
            }

            // Emits inside the upstream collect, so the collector's backpressure suspends the
            // source.
            collector.emit(effectiveConfig)
        }
    }
}
