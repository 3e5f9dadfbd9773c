/*
 * Returns configuration when it is non-null and default otherwise; the result is null only when
 * both arguments are null.
 */
package com.ralnenix.blossom.coordinator

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class ConfigStateFallback {
    suspend operator fun invoke(
        configuration: FeatureConfiguration?,
        default: FeatureConfiguration?,
    ): FeatureConfiguration? =
        if (configuration == null) {
            default
        } else {
            configuration
        }
}
