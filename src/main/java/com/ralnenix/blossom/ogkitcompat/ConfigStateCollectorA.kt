package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.blossom.modallogin.LoginFeatureConfig
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * [FlowCollector] that forwards configurations downstream, replacing null values with
 * [defaultConfiguration] and logging when the default is used.
 */
class ConfigStateCollectorA(
    private val collector: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?): Unit {
        // The log runs only when value is null, because also is applied to defaultConfiguration on
        // the right side of the elvis.
        val toEmit = value ?: defaultConfiguration
            .also { Timber.i("Flow for ${LoginFeatureConfig::class} (including alternative names) emitting default instance") }
        // A non-null value passes through unchanged, so downstream never sees null.
        return collector.emit(toEmit)
    }
}
