/*
 * Exposes a nullable configuration upstream as a non-null flow: every collector gets its own
 * BaseUrlConfigStateFlowNextCollector, which passes real values through and replaces null with the
 * default.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the upstream configurations, emitting [defaultConfiguration] in place of missing ones.
 */
class BaseUrlConfigStateFlowNext(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Completes only when upstream completes, and rethrows anything upstream or the downstream
        // collector throws.
        upstream.collect(
            BaseUrlConfigStateFlowNextCollector(
                collector = collector,
                defaultConfiguration = defaultConfiguration
            )
        )
    }
}
