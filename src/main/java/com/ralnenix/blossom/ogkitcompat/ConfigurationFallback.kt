/*
 * Returns current when it is non-null and otherwise fallback, so the result is null only when both
 * are null; nothing in it suspends.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

suspend fun fallbackConfiguration(
    current: FeatureConfiguration?,
    fallback: FeatureConfiguration?,
): FeatureConfiguration? {
    return current ?: fallback
}
