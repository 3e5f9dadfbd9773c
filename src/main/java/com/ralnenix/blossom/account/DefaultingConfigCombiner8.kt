/*
 * Picks between two optional configurations and prefers the first one.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class DefaultingConfigCombiner8 : suspend (FeatureConfiguration?, FeatureConfiguration?)
    -> FeatureConfiguration? {
    override suspend fun invoke(value1 : FeatureConfiguration?, value2 : FeatureConfiguration?)
        : FeatureConfiguration? {
        // For example, (null, b) gives b, (a, b) gives a, and (null, null) gives null.
        return value1 ?: value2
    }
}
