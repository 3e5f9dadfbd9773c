/*
 * Picks replacing when it is non-null, otherwise replaced, so two nulls give null.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class ConfigSelector {

    operator fun invoke(
        replacing: FeatureConfiguration?,
        replaced: FeatureConfiguration?,
    ): FeatureConfiguration? {
        val orig = replacing ?: return replaced
        return orig
    }
}
