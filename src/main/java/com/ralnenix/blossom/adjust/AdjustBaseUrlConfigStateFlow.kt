/*
 * Replaces each null emitted by the upstream configuration flow with the supplied default, while
 * non-null values pass through unchanged.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

internal fun Flow<FeatureConfiguration?>.withDefaultBaseUrlConfiguration(
    defaultConfiguration: FeatureConfiguration,
) = map {
    it
        ?: defaultConfiguration.also {
            // Logs on every null emission, so repeated nulls produce repeated log entries.
            Timber.i(
                "Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) " +
                    "emitting default instance",
            )
        }
}
