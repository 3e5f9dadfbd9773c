package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Prefers the primary configuration and falls back to the alternative one if it is null.
 */
class ConfigStateCombiner3 {
    /**
     * Returns null only when both are null; a non-null primary is always chosen over fallback.
     */
    suspend operator fun invoke(primary: FeatureConfiguration?, fallback: FeatureConfiguration?) =
        primary ?: fallback
}
