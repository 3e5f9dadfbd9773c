/*
 * Wraps a downstream collector so that null configuration emissions are replaced by a fixed
 * default before forwarding; non-null values pass through unchanged.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class ConfigCollector<T : FeatureConfiguration>(
    private val collector: FlowCollector<T?>,
    private val defaultConfig: T,
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {

        // Each null emission also logs an info message.
        val config = value ?: run {
            Timber.i("Flow for ${AccountFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfig
        }
        collector.emit(config)
    }
}
