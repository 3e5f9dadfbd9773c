/*
 * Wraps an upstream flow so each value it emits passes through Lambda5SecondConfigCollector,
 * turning nulls into defaultConfig.
 */
package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Lambda5SecondConfigFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfig: FeatureConfiguration?
) : Flow<FeatureConfiguration?> {

    /**
     * Each collect call builds its own wrapper and collects upstream anew.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) =
        upstream.collect(
            Lambda5SecondConfigCollector(
                collector = collector,
                defaultConfig = defaultConfig
            )
        )
}
