package com.ralnenix.blossom.brafittingguide

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a nullable base URL configuration flow into a non-null one by falling back to the given
 * default.
 */
class BaseUrlConfigFlow(
        private val flow: Flow<FeatureConfiguration?>,
        private val default: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        flow.collect(BaseUrlConfigCollector(collector, default))
    }
}
