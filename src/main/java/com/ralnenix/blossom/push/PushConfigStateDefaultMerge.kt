/*
 * Chooses the first configuration when it is non-null, otherwise falls back to the second.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class PushConfigStateDefaultMerge {
    suspend operator fun invoke(first: FeatureConfiguration?, second: FeatureConfiguration?): FeatureConfiguration? = first ?: second
}
