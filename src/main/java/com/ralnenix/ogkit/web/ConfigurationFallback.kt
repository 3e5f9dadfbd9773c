/*
 * Returns the first configuration unless it is null, otherwise the fallback.
 */
package com.ralnenix.ogkit.web

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

internal class ConfigurationFallback {
    /**
     * The result is null only when both arguments are null.
     */
    suspend operator fun invoke(configuration: FeatureConfiguration?, fallback: FeatureConfiguration?): FeatureConfiguration? =
        configuration ?: fallback
}
