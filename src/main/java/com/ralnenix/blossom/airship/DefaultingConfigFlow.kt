/*
 * Wraps an upstream configuration flow so that each null it emits reaches collectors as the given
 * default, while non-null values pass through unchanged.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultingConfigFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration?
) : Flow<FeatureConfiguration?> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        // Each collect call collects upstream again through a new defaulting wrapper around this
        // collector.
        upstream.collect(
            DefaultingConfigCollector(
                collector,
                defaultConfiguration
            )
        )
    }
}
