/*
 * Decorates a collector so that each null configuration is replaced by the given default. Each
 * replacement also writes an info log that names BaseUrlFeatureConfiguration, and non-null values
 * pass through untouched.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class ConfigLoggingCollectorSecond(
    private val collector: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // The if expression is evaluated before emit, so the log line is always written before the
        // downstream collector receives the default.
        collector.emit(
            if (value == null) {
                Timber.i(
                    "Flow for ${BaseUrlFeatureConfiguration::class} " +
                            "(including alternative names) emitting default instance"
                )
                // The default is non-nullable, so after this substitution the downstream collector
                // never observes null.
                defaultConfiguration
            } else {
                value
            }
        )
    }
}
