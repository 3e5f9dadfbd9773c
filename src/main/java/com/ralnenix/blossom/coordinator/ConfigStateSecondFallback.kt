/*
 * Chooses between the two arguments: a non-null configuration wins, otherwise default is returned,
 * which may itself be null.
 */
package com.ralnenix.blossom.coordinator

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class ConfigStateSecondFallback {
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
