/*
 * Returns primary when it is non-null, otherwise fallback, which may itself be null.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

suspend fun preferNonNullConfiguration(
    primary: FeatureConfiguration?,
    fallback: FeatureConfiguration?
): FeatureConfiguration? = primary ?: fallback
