/*
 * Wraps a non-null configuration collector so it can take nullable values: non-null values pass
 * through unchanged, and each null is replaced by the stored default after an info log that names
 * InboxFeatureConfig.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * A [FlowCollector] that makes sure a default config is always emitted.
 */
class InboxConfigCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
): FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        val config = if (value == null) {
            Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
            defaultConfiguration
        } else {
            value
        }
        // Every incoming value yields exactly one downstream emit, so null inputs never drop
        // items.
        collector.emit(config)
    }
}
