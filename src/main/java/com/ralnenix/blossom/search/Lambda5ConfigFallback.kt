/*
 * Picks config when it is non-null, otherwise fallback; null if both are null.
 */
package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class Lambda5ConfigFallback {
    operator fun invoke(
        config: FeatureConfiguration?,
        fallback: FeatureConfiguration?
    ): FeatureConfiguration? = config ?: fallback
}
