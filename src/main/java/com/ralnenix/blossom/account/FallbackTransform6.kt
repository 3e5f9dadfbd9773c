/*
 * Picks between two nullable configurations, giving the first priority.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

private class FallbackTransform6: suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? {

    override suspend fun invoke(
        first: FeatureConfiguration?,
        second: FeatureConfiguration?
    ): FeatureConfiguration? {
        // The second is used only when the first is null; if both are null, null is returned.
        return first ?: second
    }

}
