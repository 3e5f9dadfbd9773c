package com.ralnenix.blossom.brafittingguide

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A wrapper around the [source]-[Flow] that implements [Flow] itself. Takes care of emitting
 * [fallback] whenever the [source] flow emits `null`, and directly emitting the flowed config instance if it has
 * values as usual.
 */
internal class ThirdConfigFlowWithFallback(
    private val source: Flow<FeatureConfiguration?>,
    private val fallback: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    /**
     * Each collect wraps the given collector anew, so repeated collection works independently and
     * the source decides whether values are re-emitted.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Suspends until the source completes; exceptions from the source or downstream propagate
        // unchanged.
        source.collect(
            ThirdFallbackCollector(
                downstream = collector,
                fallback = fallback
            )
        )
    }
}
