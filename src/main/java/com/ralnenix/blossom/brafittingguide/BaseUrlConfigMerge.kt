/*
 * Chooses between a remote and a cached configuration, preferring remote.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class BaseUrlConfigMerge {

    suspend operator fun invoke(fromRemote: FeatureConfiguration?, fromCache: FeatureConfiguration?): FeatureConfiguration? {
        // Both null gives null.
        return fromRemote ?: fromCache
    }
}
