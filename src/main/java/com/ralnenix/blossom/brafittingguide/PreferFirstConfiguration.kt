/*
 * Picks between two optional configurations, favoring the first.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Yields null only when both arguments are null.
 */
internal fun preferFirstConfiguration(
    first: FeatureConfiguration?,
    second: FeatureConfiguration?
): FeatureConfiguration? = first ?: second
