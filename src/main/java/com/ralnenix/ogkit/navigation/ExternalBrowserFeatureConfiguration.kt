/*
 * A serializable feature configuration that defaults to enabled, uses the identifier
 * "externalBrowser" and starts with an empty list of URL matchers.
 */
package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher

import kotlinx.serialization.Serializable

@Serializable
data class ExternalBrowserFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = listOf(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "externalBrowser"
) : FeatureConfiguration
