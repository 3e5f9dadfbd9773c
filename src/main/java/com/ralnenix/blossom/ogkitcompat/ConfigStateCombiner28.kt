package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Prefers the primary configuration and falls back to the alternative one if it is null.
 */
class ConfigStateCombiner28 {
    /**
     * Returns null only when both arguments are null; a non-null primary always wins, even if
     * fallback is set.
     */
    suspend operator fun invoke(primary: FeatureConfiguration?, fallback: FeatureConfiguration?) =
        primary ?: fallback
}
