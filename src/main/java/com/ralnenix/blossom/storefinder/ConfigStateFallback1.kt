package com.ralnenix.blossom.storefinder

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

// Prefers the first configuration and falls back to the second one.
internal val ConfigStateFallback1: suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? =
    { original, new ->
        if (original == null) new else original
    }
