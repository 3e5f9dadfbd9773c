/*
 * Resolves a configuration from remote and cached values, with remote taking priority.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class BraFittingGuideConfigMerge {

    suspend operator fun invoke(fromRemote: FeatureConfiguration?, fromCache: FeatureConfiguration?): FeatureConfiguration? {
        // The result is null only when both are null.
        return fromRemote ?: fromCache
    }
}
