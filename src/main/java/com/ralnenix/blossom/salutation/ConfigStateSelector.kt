package com.ralnenix.blossom.salutation

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Stateless selector: returns fromFlow if non-null, else alt; null only when both are null.
 */
object ConfigStateSelector {

    // Prefers the first configuration and falls back to the alternative one.
    operator fun invoke(
        fromFlow: FeatureConfiguration?,
        alt: FeatureConfiguration?
    ) = fromFlow ?: alt
}
