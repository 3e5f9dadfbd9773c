/*
 * Returns the remote configuration when it is non-null, otherwise the fallback, which may also be
 * null.
 */
package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

class SearchConfigFallback {

    suspend operator fun invoke(remote: FeatureConfiguration?, fallback: FeatureConfiguration?): FeatureConfiguration? = remote ?: fallback

}
