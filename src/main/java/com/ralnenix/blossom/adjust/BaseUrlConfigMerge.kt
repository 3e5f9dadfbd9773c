/*
 * Returns the first base URL configuration if non-null, otherwise the second, so both null yields
 * null.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration

class BaseUrlConfigMerge {
    suspend operator fun invoke(
        configuration: BaseUrlFeatureConfiguration?,
        other: BaseUrlFeatureConfiguration?
    ): BaseUrlFeatureConfiguration? {
        return configuration ?: other
    }
}
