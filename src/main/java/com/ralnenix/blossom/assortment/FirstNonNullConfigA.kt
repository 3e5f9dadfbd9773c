package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Primary wins whenever it is non-null; secondary is only a fallback.
 */
class FirstNonNullConfigA {

    /**
     * Picks first non-null configuration or null if all are null
     */
    suspend operator fun invoke(
        primary: FeatureConfiguration?,
        secondary: FeatureConfiguration?,
    ) = primary ?: secondary
}
