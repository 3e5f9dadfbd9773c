/*
 * Yields the remote configuration if present, else the fallback; when both are null the result is
 * null.
 */
package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class SearchConfigFallbackAlt {

  suspend operator fun invoke(remote: FeatureConfiguration?, fallback: FeatureConfiguration?): FeatureConfiguration? = remote ?: fallback

}
