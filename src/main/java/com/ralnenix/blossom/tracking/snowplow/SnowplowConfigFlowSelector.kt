package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Prefers the first configuration and falls back to the second one.
 */
class SnowplowConfigFlowSelector: suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? {
    /**
     * Null results only when both arguments are null; first takes precedence.
     */
    override suspend fun invoke(
        first: FeatureConfiguration?,
        second: FeatureConfiguration?
    ): FeatureConfiguration?  = first ?: second
}
