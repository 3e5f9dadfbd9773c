/*
 * Forwards each upstream configuration to a downstream collector and substitutes the default for
 * null, so the downstream collector never receives null even though its type allows it.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class AssortmentConfigStateCollector(
    private val collector: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    // Replaces missing values with the default configuration.
    override suspend fun emit(value: FeatureConfiguration?) {
        val config = value
            ?: defaultConfiguration.also {
                // This logs only on substitution, because the also block runs only when the elvis
                // picks the default.
                Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} " +
                        "(including alternative names) emitting default instance")
            }
        collector.emit(config)
    }
}
