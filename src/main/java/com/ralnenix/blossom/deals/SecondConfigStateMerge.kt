/*
 * Merges two nullable configurations into one.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class SecondConfigStateMerge<FeatureConfigType : FeatureConfiguration?> {
    /**
     * Returns the first argument unless it is null, otherwise the second; two nulls give null.
     */
    suspend operator fun invoke(
        configuration: FeatureConfiguration?,
        appendedConfiguration: FeatureConfiguration?
    ): FeatureConfigType? =
        (configuration ?: appendedConfiguration) as FeatureConfigType
}
