package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/** Returns the first configuration, or the fallback when the first is missing. */
suspend fun pickConfiguration(
    configuration: FeatureConfiguration?,
    fallback: FeatureConfiguration?
): FeatureConfiguration? {
    // Returns null only when both arguments are null; a non-null configuration always wins over
    // the fallback.
    if (configuration == null) {
        return fallback
    } else {
        return configuration
    }
}
