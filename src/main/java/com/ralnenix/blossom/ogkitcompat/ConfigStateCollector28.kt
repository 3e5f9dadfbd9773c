package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.blossom.ogkitcompat.recommendation.RecommendationFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * [FlowCollector] that forwards configurations downstream, replacing null values with
 * [defaultConfiguration] and logging when the default is used.
 */
class ConfigStateCollector28(
    private val collector: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // The elvis binds looser than the call chain, so also runs on defaultConfiguration only
        // when value is null, logging just for substituted defaults.
        val toEmit = value ?: defaultConfiguration
            .also { Timber.i("Flow for ${RecommendationFeatureConfiguration::class} (including alternative names) emitting default instance") }
        // Downstream never receives null here, despite the nullable element type kept for
        // compatibility with the wrapped collector.
        return collector.emit(toEmit)
    }
}
