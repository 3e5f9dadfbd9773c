/*
 * Serializable settings for the in-app browser feature under the identifier inAppBrowser;
 * ExternalWebUrlHandler casts its flow value to this type and reads supportedUrls.
 */
package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher

import kotlinx.serialization.Serializable

@Serializable
data class InAppBrowserFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = emptyList(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "inAppBrowser"
) : FeatureConfiguration
