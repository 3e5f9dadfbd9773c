package com.ralnenix.appkit.tracking.uri

import io.ktor.http.Url
import io.ktor.http.parseUrl
import java.util.regex.Pattern
import kotlinx.serialization.Serializable

/**
 * Convenience class to define [Url] matches in plain text.
 * There are several ways to define the matching pattern for an url.
 * 
 * 1. Regex: Put the string "regex:" in front of the actual pattern and we try to match the complete url string.
 *  "regex:https://www\\.some-domain\\.example/.*": Matches URLS with the scheme "https", the host "www.some-domain.example" and all paths afterwards.
 *
 * 2. Host: Starting the pattern with "host:" will cause to create a Regex that resolves to only match the current urls host.
 *    "host:*.some-domain.example": Matches urls with the host "some-domain.example", "www.some-domain.example", "o.some-domain.example" etc.
 *
 * 3. A pattern that can be read as an url with a protocol is matched against the complete url string.
 *  
 * 4. Any other pattern: We match every pattern against the [Url.encodedPath] without its leading "/".
 *    ".*": Matches any path
 *
 * @property pattern String The pattern to apply
 */
@Serializable(with = UrlMatcherSerializer::class)
public data class UrlMatcher(
  val pattern: String
) {
  /**
   * The branch is chosen once per instance, so later matching never re-inspects the prefix; order
   * matters because "regex:" and "host:" strings could otherwise parse as urls.
   */
  public val matcher: (Url) -> Boolean = when {
    // The regex is rebuilt on every call and must match the whole url string, not a substring.
    pattern.startsWith("regex:") -> ({ url: Url -> Regex(pattern.removePrefix("regex:")).matches(url.toString()) })
    pattern.startsWith("host:") -> {
      val host = pattern.removePrefix("host:")
      val hostRegex = if (host.startsWith("*.")) {
        // "*.some-domain.example" matches the bare host and any subdomain, e.g.
        // "a.b.some-domain.example"; the rest is quoted so dots stay literal.
        Regex("(.+\\.)?" + Pattern.quote(host.removePrefix("*.")))
      } else {
        Regex(Pattern.quote(host))
      }
      val hostMatcher: (Url) -> Boolean = { hostRegex.matches(it.host) }
      hostMatcher
    }
    // Only patterns that parse with a protocol reach here; the pattern itself is still used as a
    // regex.
    parseUrl(pattern)?.protocolOrNull?.name != null -> ({ url: Url -> Regex(pattern).matches(url.toString()) })
    else -> ({ url: Url -> Regex(pattern).matches(url.encodedPath.removePrefix("/")) })
  }
}
