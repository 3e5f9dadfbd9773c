/*
 * Builds the user agent by appending the contributors' joined string to the WebView's default user
 * agent.
 */
package com.ralnenix.blossom.base.network

import com.ralnenix.ogkit.network.UserAgentProvider

class BlossomUserAgentProvider(
     private val webViewDefaultUserAgentProvider: WebViewDefaultUserAgentProvider,
     private val userAgentInfixProvider: UserAgentInfixProvider,
     private val contributors: List<Contributor>,
) : UserAgentProvider {

    /**
     * The getter runs on every read, so changes to a contributor's enabled state or value show up
     * on the next read.
     */
    override val userAgent: String
        get() =
            when {
                // Only an empty list skips the suffix; a non-empty list whose contributors are all
                // disabled or return null still appends "[]".
                contributors.isEmpty() -> {
                    webViewDefaultUserAgentProvider.defaultUserAgent
                }
                else -> {
                    "${webViewDefaultUserAgentProvider.defaultUserAgent}${contributors.concat()}"
                }
            }

    interface Contributor {
        val priority: Int
            get() = 0

        val isEnabled: Boolean
            get() = true

        fun get(): String?
    }
}
