package com.ralnenix.ogkit.base.configuration

import android.net.Uri
import kotlinx.serialization.Serializable
import java.util.regex.Pattern

/**
 * This Matcher is being deserialized from a configuration String.
 * Therefore a serializable data structure in which the regex of interest is parsed from the configuration.
 * This is translated to a URIMatcher as available via [matchesUrl]
 *
 * @param urlString will be parsed
 */
@Serializable(with = UrlMatcherSerializer::class)
class UrlMatcher(val urlString: String) {
    private val matcher: (Uri) -> Boolean

    init {
        // Prefix checks run before the scheme check, so "regex:" and "host:" entries are never
        // treated as absolute URLs.
        matcher = when {
            urlString.startsWith(PREFIX_MATCHER_REGEX) -> {
                { url -> Regex(urlString.removePrefix(PREFIX_MATCHER_REGEX)).matches(url.toString()) }
            }
            urlString.startsWith(PREFIX_MATCHER_HOST) -> {
                val host: String = urlString.removePrefix(PREFIX_MATCHER_HOST)
                val regex: Regex = if (host.startsWith("*.")) {
                    val basestring = host.removePrefix("*.")
                    // "*.example.com" matches "example.com" itself and any subdomain; the base is
                    // quoted so its dots are literal.
                    Regex("(.+\\.)?${Pattern.quote(basestring)}")
                } else {
                    Regex(Pattern.quote(host))
                }
                { url -> regex.matches(url.host ?: "") }
            }
            // With a scheme, the regex must match the whole URL string; otherwise, below, it is
            // matched against the path without its leading slash.
            Uri.parse(urlString).scheme != null -> {
                { url -> Regex(urlString).matches(url.toString()) }
            }
            else -> {
                { url -> Regex(urlString).matches(url.path?.removePrefix("/") ?: "") }
            }
        }
    }

    fun matchesUrl(uri: Uri): Boolean {
        return matcher(uri)
    }

    override fun toString(): String {
        return urlString
    }

    companion object {
        const val PREFIX_MATCHER_REGEX = "regex:"
        const val PREFIX_MATCHER_HOST = "host:"
    }
}
