/*
 * Forwards each upstream configuration to the downstream collector unchanged, except that a null
 * is replaced by the non-null default configuration.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class PermissionDialogConfigStateCollector(private val downstream: FlowCollector<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) : FlowCollector<FeatureConfiguration?> {
    override                 suspend             fun emit(value: FeatureConfiguration?) =
        downstream.emit(
            value ?: defaultConfiguration.also {
                // This runs only when value is null, because the elvis skips it otherwise; also
                // hands back the default itself to be emitted.
                Timber.i("Flow for ${PushPermissionDialogFeatureConfig::class} (including alternative names) emitting default instance")
            }
        )
}
