/*
 * Merges two optional Adjust configurations: the first wins when non-null, otherwise the second,
 * possibly null.
 */
package com.ralnenix.blossom.adjust

class AdjustConfigMerge {
    suspend operator fun invoke(
        configuration: AdjustTrackingFeatureConfiguration?,
        other: AdjustTrackingFeatureConfiguration?
    ): AdjustTrackingFeatureConfiguration? {
        return configuration ?: other
    }
}
