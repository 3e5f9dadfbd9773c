/*
 * Combines two configurations by preferring local; remote is returned only when local is null.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

internal val combineFeatureConfigurations: suspend (
    FeatureConfiguration?,
    FeatureConfiguration?,
) -> FeatureConfiguration? = { local, remote ->
    local ?: remote
}
