/*
 * Wraps an upstream flow of nullable configurations. Every collect starts a fresh collection of
 * that upstream and forwards each value in order, so downstream collectors never receive null.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Replaces missing configurations with the default instance.
class AccountConfigFlow1(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration?> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        flow.collect(object : FlowCollector<FeatureConfiguration?> {
            override suspend fun emit(value: FeatureConfiguration?) {
                // The also block runs only when value is null, so the info log appears once per
                // substituted null and never for a real value.
                collector.emit(value ?: defaultConfiguration.also {
                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                })
            }

        })
    }
}
