/*
 * Returns the first configuration when it is non-null, and otherwise the fallback, so the result
 * is null only when both arguments are null.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

internal class ConfigFallbackFirst(
) : suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? {
    override suspend operator fun invoke(
       featureConfig: FeatureConfiguration?,
       fallBackFeatureConfig: FeatureConfiguration?
    ): FeatureConfiguration? =
        featureConfig ?: fallBackFeatureConfig
}
