/*
 * Replaces null configuration values with a fixed default before handing them downstream, so
 * downstream collectors only receive non-null values; ConfigStateFlowSecondTransform creates one
 * per collection.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.blossom.airship.channeliddialog.AirshipChannelIdDialogFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ConfigStateFlowSecondCollector<T : FeatureConfiguration>(
    private val downstream: FlowCollector<T>,
    private val defaultConfiguration: T
) : FlowCollector<T?> {
    /**
     * The default is logged at info level on every substitution, not just the first.
     */
    override suspend fun emit(value: T?) = downstream.emit(
        value ?: defaultConfiguration.also {
            Timber.i("Flow for ${AirshipChannelIdDialogFeatureConfiguration::class} (including alternative names) emitting default instance")
        }
    )

}
