/*
 * Returns the loaded configuration if it is non-null, and otherwise the supplied default.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class InboxConfigDefaultSelector {

    suspend operator fun invoke(
        loadedConfig: FeatureConfiguration?,
        defaultConfig: FeatureConfiguration
    ): FeatureConfiguration = loadedConfig ?: defaultConfig
}
