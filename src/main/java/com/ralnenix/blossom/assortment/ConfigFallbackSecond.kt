/*
 * Works as a suspendable two-argument function that prefers the primary configuration and falls
 * back to the second argument, which may itself be null.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

internal class ConfigFallbackSecond(
) : suspend (
        FeatureConfiguration?,
        FeatureConfiguration?
) -> FeatureConfiguration?{
    /**
     * For example, (null, fallback) returns fallback, while (primary, fallback) returns primary
     * and ignores the fallback.
     */
    override suspend operator fun invoke(
        featureConfig: FeatureConfiguration?,
        fallBackFeatureConfig: FeatureConfiguration?,
    ): FeatureConfiguration? =
        featureConfig ?: fallBackFeatureConfig

}
