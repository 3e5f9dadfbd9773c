/*
 * Serializable settings for the deals feature: URL matchers, an optional API URL, an on/off flag
 * and an identifier.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input with missing fields yields an enabled "deals"
 * feature that matches no URLs.
 */
@Serializable
data class DealsFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = emptyList(),
    val apiUrl: String? = null,
    override val isEnabled: Boolean = true,
    override val identifier: String = "deals",
) : FeatureConfiguration
