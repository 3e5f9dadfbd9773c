package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.blossom.modallogin.LoginFeatureConfig
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * [FlowCollector] that forwards configurations downstream, replacing null values with
 * [defaultConfiguration] and logging when the default is used.
 */
class ConfigStateCollectorB(
    private val collector: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?): Unit {
        // The log fires only for null input, since also is attached to defaultConfiguration rather
        // than to the whole elvis expression.
        val toEmit = value ?: defaultConfiguration
            .also { Timber.i("Flow for ${LoginFeatureConfig::class} (including alternative names) emitting default instance") }
        // Emission is always non-null, with the default replacing every null from upstream.
        return collector.emit(toEmit)
    }
}
