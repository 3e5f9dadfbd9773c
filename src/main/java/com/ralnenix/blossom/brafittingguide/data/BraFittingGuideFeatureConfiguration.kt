/*
 * Holds feature settings that kotlinx.serialization can decode: supported URL matchers, several
 * endpoint and URL strings, plus the enabled flag and identifier that FeatureConfiguration
 * requires.
 */
package com.ralnenix.blossom.brafittingguide.data

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that leaves out any field; isEnabled
 * then defaults to true and identifier to braFittingGuide.
 */
@Serializable
data class BraFittingGuideFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = emptyList(),
    val recommendationEndpoint: String = "",
    val configEndpoint: String = "",
    val imagesEndpoint: String = "",
    val measureUrl: String = "",
    override val isEnabled: Boolean = true,
    override val identifier: String = "braFittingGuide",
) : FeatureConfiguration
