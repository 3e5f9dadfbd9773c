/*
 * Substitutes the supplied default for each null configuration emitted upstream and logs each
 * substitution, passing non-null values through unchanged, like the base-url variant but naming
 * the tracking configuration class.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

internal fun Flow<FeatureConfiguration?>.withDefaultTrackingConfiguration(
    defaultConfiguration: FeatureConfiguration,
) = map {
    it
        ?: defaultConfiguration.also {
            Timber.i(
                "Flow for ${AdjustTrackingFeatureConfiguration::class} (including alternative names) " +
                        "emitting default instance",
            )
        }
}
