/*
 * Prefers the Airship configuration and falls back to the mobile API one; the result is null only
 * when both are null.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

internal fun pickConfiguration(
    airshipFeatureConfiguration: FeatureConfiguration?,
    airshipMobileApiFeatureConfiguration: FeatureConfiguration?
) = airshipFeatureConfiguration
    ?: airshipMobileApiFeatureConfiguration
