/*
 * Returns current when non-null, otherwise fallback, and null only when both are null.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

private fun combineConfigStates(
    current: FeatureConfiguration?,
    fallback: FeatureConfiguration?
): FeatureConfiguration? = current ?: fallback
