/*
 * Builds the greeting text for a page URL, or returns null when that page should show none. The
 * configuration, login flag and user info are read from StateFlow values at call time, so the
 * result is a snapshot and does not update later. A logged-in user with a first name gets a
 * personalized message. A logged-in user without one gets the generic text. A logged-out user gets
 * either a login prompt with a link range or the generic text, depending on whether the login
 * button is enabled for the URL.
 */
package com.ralnenix.blossom.salutation

import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.loginbutton.LoginButton
import com.ralnenix.blossom.salutation.config.SalutationFeatureConfiguration
import com.ralnenix.blossom.salutation.model.SalutationData
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.user.api.UserInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * See [Salutation]
 */
class SalutationImpl(
    private val config: StateFlow<SalutationFeatureConfiguration>,
    private val userDispatcher: UserDispatcher,
    private val loginButton: LoginButton,
    private val l10n: OGL10n,
) : Salutation {

    /**
     * See [Salutation.createSalutationFor]
     */
    override fun createSalutationFor(url: String?): SalutationData? {
        // The guards run in this order, and each returns null: a blank URL, a disabled feature,
        // then a URL that matches none of the configured salutation URLs.
        if (url.isNullOrBlank()) return null
        if (!config.value.isEnabled) return null
        if (!url.anyMatch(config.value.salutationUrls)) return null

        val isLoggedIn = userDispatcher.login.value
        val userInfo = userDispatcher.userInfo.value

        return when {
            // A blank first name falls through to the next branch even when the user is logged in.
            // Both name placeholders are substituted, and the last name may be blank.
            isLoggedIn && userInfo != null && userInfo.firstName.isNotBlank() -> {
                val message = l10n.resolve(
                    "salutation.loggedIn",
                    *arrayOf(
                        "%{firstname}" to userInfo.firstName,
                        "%{lastname}" to userInfo.lastName,
                    ),
                )
                SalutationData(
                    salutation = message,
                )
            }

            // Logged in but with no user info, or with a blank first name: this uses the same
            // "salutation.loggedOut" text as the logged-out fallback.
            isLoggedIn -> {
                SalutationData(
                    salutation = l10n.resolve("salutation.loggedOut"),
                )
            }

            else -> {
                if (loginButton.isEnabledFor(url)) {
                    val loginLinkText = l10n.resolve("salutation.loginLink")
                    val loginMessage = l10n.resolve(
                        "salutation.login",
                        *arrayOf(
                            "%{loginLink}" to loginLinkText,
                        ),
                    )
                    // indexOf finds the first occurrence of the link text. For example, if the
                    // message is "Please Log in now" and the link text is "Log in", index is 7 and
                    // the range is 7 until 13. If the translated message lacks the link text, the
                    // range is null and no link is marked.
                    val index = loginMessage.indexOf(loginLinkText)
                    val linkRange: IntRange? =
                        if (index != -1) {
                            index until index + loginLinkText.length
                        } else {
                            null
                        }
                    SalutationData(
                        salutation = loginMessage,
                        linkRange = linkRange,
                    )
                } else {
                    // Logged out, but the login button is not enabled for this URL, so no login
                    // link is offered.
                    SalutationData(
                        salutation = l10n.resolve("salutation.loggedOut"),
                    )
                }
            }
        }
    }
}
