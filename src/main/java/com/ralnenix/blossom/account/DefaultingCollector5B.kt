/*
 * Forwards every upstream configuration to the inner collector, replacing a null item with the
 * fixed default and writing an info log line whenever that replacement happens.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class DefaultingCollector5B(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
): FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        collector.emit(
            (value ?: defaultConfiguration).also {
                // Checks the original value, since the substituted argument here can no longer be
                // null and would never trigger the log.
                if (value == null) {
                    Timber.i("Flow for ${AccountFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
            }
        )
    }

}
