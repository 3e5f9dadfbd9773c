package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Prefers the first configuration and falls back to the second one.
 */
class SnowplowConfigStateFlowSelector: suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? {
    /**
     * Returns null only when both arguments are null; a non-null first always wins, even if second
     * differs.
     */
    override suspend fun invoke(
        first: FeatureConfiguration?,
        second: FeatureConfiguration?
    ): FeatureConfiguration?  = first ?: second
}
