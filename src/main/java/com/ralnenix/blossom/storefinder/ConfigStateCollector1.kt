/*
 * Turns a stream of nullable configurations into a non-null one for ConfigStateFlow1, which
 * collects its source through this class; a source emitting null, A, null reaches downstream as
 * default, A, default, in the same order.
 */
package com.ralnenix.blossom.storefinder

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Forwards each configuration, substituting the default one when none is set.
internal class ConfigStateCollector1(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) =
        if (value == null) {
            // Logs on every null.
            Timber.i(
                "Flow for ${StoreFinderFeatureConfiguration::class} (including alternative names) emitting default instance"
            )
            collector.emit(defaultConfiguration)
        } else {
            collector.emit(value)
        }
}
