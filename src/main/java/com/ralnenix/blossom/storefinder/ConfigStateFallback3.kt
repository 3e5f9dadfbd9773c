/*
 * Keeps original unless it is null, then takes new, so two nulls yield null.
 */
package com.ralnenix.blossom.storefinder

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

internal val ConfigStateFallback3: suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? =
    { original, new ->
        if (original == null) new else original
    }
