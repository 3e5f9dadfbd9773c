/*
 * Picks the first configuration when it is non-null and otherwise the fallback, so the result is
 * null only when both are null.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class PreferredConfigurationCombiner : suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? {

    /**
     * Example: null and B give B.
     */
    override suspend fun invoke(
        configuration: FeatureConfiguration?,
        fallback: FeatureConfiguration?
    ): FeatureConfiguration? = configuration ?: fallback
}
