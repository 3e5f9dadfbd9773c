/*
 * Adapts an upstream configuration flow so that each collect call collects upstream once more,
 * passing every value through a ConfigStateDefaultCollector built from the caller's collector and
 * the default.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigStateTransformFlow(private val upstream: Flow<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) : Flow<FeatureConfiguration?> {
    override                 suspend             fun collect(collector: FlowCollector<FeatureConfiguration?>) = upstream.collect(ConfigStateDefaultCollector(collector, defaultConfiguration))
}
