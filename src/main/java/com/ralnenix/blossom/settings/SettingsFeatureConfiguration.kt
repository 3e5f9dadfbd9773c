package com.ralnenix.blossom.settings

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Configuration of the settings screen: the URLs that open it. Every property has a default, so a
 * configuration may omit any field.
 */
@Serializable
data class SettingsFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = emptyList(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "settings",
) : FeatureConfiguration
