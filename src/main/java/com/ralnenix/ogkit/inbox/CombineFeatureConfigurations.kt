/*
 * Picks one of two optional feature configurations, preferring the first when it is non-null.
 */
package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Returns second only when first is null, and null when both are null.
 */
internal suspend fun combineFeatureConfigurations(
    first: FeatureConfiguration?,
    second: FeatureConfiguration?,
): FeatureConfiguration? = first ?: second
