/*
 * Forwards each nullable configuration downstream, replacing null with a default and logging at
 * info level when it does; ConfigStateFlowTransform uses it for its collection.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.blossom.airship.channeliddialog.AirshipChannelIdDialogFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ConfigStateFlowCollector<T : FeatureConfiguration>(
    private val downstream: FlowCollector<T>,
    private val defaultConfiguration: T
) : FlowCollector<T?> {
    /**
     * For example, an upstream emitting null and then a config C yields the default and then C
     * downstream.
     */
    override suspend fun emit(value: T?) = downstream.emit(
        value ?: defaultConfiguration.also {
            Timber.i("Flow for ${AirshipChannelIdDialogFeatureConfiguration::class} (including alternative names) emitting default instance")
        }
    )
}
