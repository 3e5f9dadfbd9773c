package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

// Prefers the first configuration and falls back to the second one.
class AssortmentConfigStateMerge {
    /**
     * The result is null only when both inputs are null.
     */
    suspend operator fun invoke(remoteConfig: FeatureConfiguration?, storedStateFlow: FeatureConfiguration?
    ): FeatureConfiguration? = remoteConfig ?: storedStateFlow
}
