package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Combines two feature configurations, preferring the first one when it is present.
 */
class ConfigCombinerA {

    /**
     * Returns the first argument whenever it is non-null, even if the second is also set. Returns
     * null only when both are null.
     */
    suspend operator fun invoke(
        configuration: FeatureConfiguration?,
        configuration2: FeatureConfiguration?,
    ): FeatureConfiguration? {
        if (configuration == null) return configuration2
        return configuration
    }
}
