/*
 * Gives collectors of the upstream configuration flow a non-null stream by routing every value
 * through ConfigFlow17SecondCollector with the supplied defaultConfiguration.
 */
package com.ralnenix.blossom.productdetail

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigFlow17Second(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration?> {
    /**
     * Collection is cold: nothing reaches upstream until this is called, and each call wraps the
     * collector anew.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        upstream.collect(
            ConfigFlow17SecondCollector(
                collector,
                defaultConfiguration,
            ),
        )
    }
}
