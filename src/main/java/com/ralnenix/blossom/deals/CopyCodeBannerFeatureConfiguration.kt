package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

// Configuration of the copy code banner feature.
@Serializable
data class CopyCodeBannerFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = emptyList(),

    override val isEnabled: Boolean = true,

    override val identifier: String = "copyCodeBanner",
) : FeatureConfiguration
