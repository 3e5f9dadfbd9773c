package com.ralnenix.ogkit.web

import android.net.Uri

/**
 * Marker type for parts that supply fallback URLs to FallbackUrlProvider.
 */
interface FallbackUrlContributor {
    /** The fallback url for [url], or null when this contributor has none. */
    fun getFallbackUrl(url: String): Uri?
}
