package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

// Prefers the first configuration and falls back to the second one.
internal class ConfigStateFlowCombiner : suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? {
    /**
     * Null only when both inputs are null; a non-null first value always wins even if second is
     * also present.
     */
    override suspend fun invoke(
        first: FeatureConfiguration?,
        second: FeatureConfiguration?
    ) = first ?: second
}
