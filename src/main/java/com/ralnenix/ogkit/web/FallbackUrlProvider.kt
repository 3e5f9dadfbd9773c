package com.ralnenix.ogkit.web

import android.net.Uri

/**
 * Holds the list passed in as is; the instance keeps that same list and adds no checks.
 */
class FallbackUrlProvider(val contributors: List<FallbackUrlContributor>) {

    /** Asks the contributors in order; the first non-null fallback url wins. */
    fun getFallbackUrl(url: String): Uri? =
        contributors.firstNotNullOfOrNull { it.getFallbackUrl(url) }
}
