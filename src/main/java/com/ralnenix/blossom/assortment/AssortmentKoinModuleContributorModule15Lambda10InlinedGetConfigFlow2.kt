/*
 * Declares a callable interface whose default invoke returns the given configuration, or the
 * default when it is null.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

interface ConfigStorage<T> where T : FeatureConfiguration {

    suspend operator fun invoke(featureConfiguration: T?, defaultFeatureConfiguration: T): T = featureConfiguration ?: defaultFeatureConfiguration
}
