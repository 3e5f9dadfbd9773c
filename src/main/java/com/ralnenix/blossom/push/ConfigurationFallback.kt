/*
 * Picks a feature configuration: the primary one when it is non-null, else the fallback, which may
 * itself be null.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class ConfigurationFallback() {

    suspend operator fun invoke(possiblePrimaryFeatureConfiguration: FeatureConfiguration?,
                                fallbackFeatureConfiguration: FeatureConfiguration?): FeatureConfiguration? {
        return possiblePrimaryFeatureConfiguration ?: fallbackFeatureConfiguration
    }
}
