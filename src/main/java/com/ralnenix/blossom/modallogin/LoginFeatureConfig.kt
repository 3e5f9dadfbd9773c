/*
 * Serializable login feature settings implementing FeatureConfiguration; every property has a
 * default, so decoded input may omit any.
 */
package com.ralnenix.blossom.modallogin

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

@Serializable
data class LoginFeatureConfig(
    val showTabBarBadge: Boolean = false,
    val supportedUrls: List<UrlMatcher> = listOf(
        UrlMatcher("app://login"),
    ),
    val urlPath: String = "",
    override val isEnabled: Boolean = true,
    override val identifier: String = "login",
) : FeatureConfiguration
