/*
 * Returns the first configuration unless it is null, otherwise the second, so two nulls give null.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class ConfigStateDefaultMerge {
    suspend operator fun invoke(first: FeatureConfiguration?, second: FeatureConfiguration?): FeatureConfiguration? = first ?: second
}
