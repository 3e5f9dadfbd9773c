package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConfigFlowCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {

        val instance = value

        // No configuration available: fall back to the default instance
        if (instance == null) {
            Timber.i("Flow for ${CopyCodeBannerFeatureConfiguration::class} (including alternative names) emitting default instance")
        }

        // Every upstream value produces exactly one emission, so a null is replaced by the default
        // rather than dropped.
        collector.emit(instance ?: defaultConfiguration)

    }
}
