package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

// Prefers the first configuration and falls back to the second one when it is missing.
internal fun fallbackConfiguration(
    configuration: FeatureConfiguration?,
    fallbackConfiguration: FeatureConfiguration?,
): FeatureConfiguration? {
    // Returns null only when both arguments are null; a non-null first argument always wins.
    return if (configuration == null) fallbackConfiguration else configuration
}
