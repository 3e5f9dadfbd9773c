package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Combiner function for combining the tracking feature configuration and its alternative,
 * preferring the first one that is present
 *
 * @param T the tracking feature configuration class
 */
fun <T: FeatureConfiguration> trackingConfigStateCombiner(): suspend (T?, T?) -> T? = ::trackingConfigStateCombinerImpl

/**
 * Prefers the first argument when it is non-null and falls back to the second; if both are null,
 * the result is null.
 */
private suspend fun <T: FeatureConfiguration> trackingConfigStateCombinerImpl(
    configuration1: T?,
    configuration2: T?
) : T? = configuration1 ?: configuration2
