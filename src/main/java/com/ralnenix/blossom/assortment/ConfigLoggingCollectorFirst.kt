/*
 * Forwards each emitted configuration to the wrapped collector. When the value is null, it writes
 * an info log naming AssortmentFeatureConfiguration and emits the non-null default instead.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class ConfigLoggingCollectorFirst(
    private val collector: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        collector.emit(
            if (value == null) {
                // Logging happens only on the null path. For example, the emissions a, null, b
                // write one log line, and downstream sees a, default, b.
                Timber.i(
                    "Flow for ${AssortmentFeatureConfiguration::class} " +
                            "(including alternative names) emitting default instance"
                )
                defaultConfiguration
            } else {
                value
            }
        )
    }
}
