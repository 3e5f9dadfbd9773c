/*
 * Serializable list of URL matchers, which decodes to empty when the field is absent.
 */
package com.ralnenix.blossom.loginbutton.model

import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

@Serializable
data class LoginButtonConfigData(val enabledUrls: List<UrlMatcher> = emptyList())
