/*
 * Passes each upstream configuration on downstream, substituting a default for null and logging an
 * info line each time that happens.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ConfigFlowCollector<T : FeatureConfiguration>(
    private val downstream: FlowCollector<T>,
    private val defaultConfiguration: T
) : FlowCollector<T?> {
    /**
     * A null value emits defaultConfiguration instead, so the downstream collector never sees
     * null.
     */
    override suspend fun emit(value: T?) = downstream.emit(
        value ?: defaultConfiguration.also {
            Timber.i("Flow for ${InboxFeatureConfig::class} (including alternative names) emitting default instance")
        }
    )

}
