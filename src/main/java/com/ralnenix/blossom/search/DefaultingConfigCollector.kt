/*
 * Wraps a downstream collector so that every null configuration it would receive is swapped for
 * the non-null default. An info line is logged on each swap.
 */
package com.ralnenix.blossom.search

import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class DefaultingConfigCollector(
    private val downstream: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        val configuration = if (value != null) {
            value
        } else {
            Timber.i("Flow for ${SearchFeatureConfig::class} (including alternative names) emitting default instance")
            defaultConfiguration
        }

        // Each upstream value gives exactly one downstream emission, in the same order and under
        // the same suspension as the upstream.
        downstream.emit(configuration)
    }
}
