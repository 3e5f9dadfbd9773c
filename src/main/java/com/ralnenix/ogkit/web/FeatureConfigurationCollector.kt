package com.ralnenix.ogkit.web

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * [FlowCollector] that will replace null values with [defaultConfiguration],
 * logging which [configurationClass] fell back to its default instance.
 */
class FeatureConfigurationCollector<T : FeatureConfiguration>(
    private val collector: FlowCollector<T>,
    private val defaultConfiguration: T,
    private val configurationClass: KClass<out FeatureConfiguration>,
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Non-null values pass through unchanged; the downstream collector only ever receives a
        // non-null T.
        collector.emit(
            value ?: run {
                // Logged on each null value, so a source that keeps emitting null logs once per
                // emission.
                Timber.i("Flow for $configurationClass (including alternative names) emitting default instance")
                defaultConfiguration
            },
        )
    }
}
