/*
 * Merges two nullable configurations by preferring the first, so null results only when both are
 * null.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class FirstNonNullConfiguration : suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? {

    override suspend fun invoke(one: FeatureConfiguration?, two: FeatureConfiguration?): FeatureConfiguration? = one ?: two
}
