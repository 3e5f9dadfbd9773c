/*
 * Answers LoginButton from a configuration StateFlow, reading its latest value on each call.
 */
package com.ralnenix.blossom.loginbutton

import com.ralnenix.blossom.loginbutton.config.LoginButtonFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.anyMatch
import kotlinx.coroutines.flow.StateFlow

internal class LoginButtonImpl(
    private val loginButtonConfig: StateFlow<LoginButtonFeatureConfiguration>
) : LoginButton {

    override fun isEnabledFor(url: String?): Boolean {
        // A disabled feature or a null, empty or whitespace-only URL returns false before any URL
        // matching.
        if (!loginButtonConfig.value.isEnabled || url.isNullOrBlank()) return false
        return url.anyMatch(loginButtonConfig.value.navigationTitle.enabledUrls)
    }
}
