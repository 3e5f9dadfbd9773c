/*
 * Returns the loaded configuration when it is non-null, and otherwise the given default.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class AirshipConfigStateDefaultSelector {

    suspend operator fun invoke(
        loadedConfig: FeatureConfiguration?,
        defaultConfig: FeatureConfiguration
    ): FeatureConfiguration = loadedConfig ?: defaultConfig
}
