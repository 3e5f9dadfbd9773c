package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

// Prefers the first configuration and falls back to the second.
val accountConfigMerge2: suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? =
    { first, second ->
        first ?: second
    }
