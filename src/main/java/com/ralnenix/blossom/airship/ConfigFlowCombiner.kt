package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

// Prefers the first configuration and falls back to the second one.
internal class ConfigFlowCombiner : suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? {
    /**
     * Returns first when non-null, otherwise second, which may itself be null.
     */
    override suspend fun invoke(
        first: FeatureConfiguration?,
        second: FeatureConfiguration?
    ) = first ?: second
}
