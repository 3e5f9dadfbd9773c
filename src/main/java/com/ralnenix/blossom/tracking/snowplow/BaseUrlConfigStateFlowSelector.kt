package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Prefers the first configuration and falls back to the second one.
 */
class BaseUrlConfigStateFlowSelector: suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? {
    /**
     * Yields null only if both arguments are null; otherwise first is taken whenever it is
     * non-null.
     */
    override suspend fun invoke(
        first: FeatureConfiguration?,
        second: FeatureConfiguration?
    ): FeatureConfiguration?  = first ?: second
}
