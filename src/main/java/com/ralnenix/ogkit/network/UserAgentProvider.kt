package com.ralnenix.ogkit.network

/**
 * Supplies the user agent string used for web and network requests.
 */
interface UserAgentProvider {
    val userAgent: String
}
