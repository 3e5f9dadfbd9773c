/*
 * Merges two nullable configurations by preferring t1; if both are null the result is null.
 */
package com.ralnenix.blossom.productdetail

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class ConfigFlow10Combiner {
    suspend operator fun invoke(t1: FeatureConfiguration?, t2: FeatureConfiguration?): FeatureConfiguration? = t1 ?: t2
}
