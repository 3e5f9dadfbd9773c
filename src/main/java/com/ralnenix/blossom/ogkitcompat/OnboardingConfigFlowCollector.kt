/*
 * Forwards each upstream element to the downstream collector, putting defaultConfiguration in
 * place of null and casting every other value to T.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.onboarding.OnboardingFeatureConfig

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
class OnboardingConfigFlowCollector<T : FeatureConfiguration>(
    private val downstream: FlowCollector<T>,
    private val defaultConfiguration: T
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        // Null means no configuration is present, and the log always names OnboardingFeatureConfig
        // whatever T is.
        val emitValue = if (value == null) {
            Timber.i("Flow for ${OnboardingFeatureConfig::class} (including alternative names) emitting default instance")
            defaultConfiguration
        } else {
            value as T
        }

        // There is exactly one downstream emit per upstream element, so order is kept.
        downstream.emit(emitValue)
    }
}
