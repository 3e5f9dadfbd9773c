/*
 * Returns local when it is non-null, else remote; null only when both are null.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

internal class AssortmentConfigCombiner {
    suspend operator fun invoke(
        local: FeatureConfiguration?,
        remote: FeatureConfiguration?,
    ): FeatureConfiguration? =
        local ?: remote
}
