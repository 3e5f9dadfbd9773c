/*
 * Prefers the local configuration over the remote one; yields null only when both are null.
 */
package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

object DefaultConfigMerge6 {

    suspend operator fun invoke(local: FeatureConfiguration?, remote: FeatureConfiguration?): FeatureConfiguration? {
        return local ?: remote
    }
}
