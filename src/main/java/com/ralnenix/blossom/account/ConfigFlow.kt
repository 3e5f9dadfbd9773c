/*
 * Wraps a configuration flow so that collected nulls become the default, via ConfigCollector.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigFlow<T : FeatureConfiguration>(
    private val flow: Flow<T?>,
    private val defaultConfig: T,
) : Flow<T?> {

    override suspend fun collect(collector: FlowCollector<T?>) {
        // A fresh wrapper is built for each collect call.
        val userConfigCollector = ConfigCollector(collector, defaultConfig)
        flow.collect(userConfigCollector)
    }
}
