package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

// Prefers the first configuration and falls back to the second one when it is missing.
internal class FirstNonNullConfiguration :
    suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? {
    /**
     * Returns null only when both are null; a non-null first always wins even if second differs.
     */
    override suspend fun invoke(
        first: FeatureConfiguration?,
        second: FeatureConfiguration?,
    ): FeatureConfiguration? = first ?: second
}
