/*
 * Picks the given configuration unless it is null, in which case the fallback is returned.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

internal suspend fun <T: FeatureConfiguration> configOrFallback(
    configuration: T?,
    fallback: T,
): T = configuration ?: fallback
