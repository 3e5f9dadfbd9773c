/*
 * Prefers primary, falling back to alternative when primary is null; if both are null the result
 * is null.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

internal class ConfigFallback : suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? {
    override suspend fun invoke(
        primary: FeatureConfiguration?,
        alternative: FeatureConfiguration?
    ): FeatureConfiguration? = primary ?: alternative
}
