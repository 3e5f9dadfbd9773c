package com.ralnenix.blossom.ogkitcompat.recommendation

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/** Which links open the share sheet to recommend a page (Cfg `recommendation`). */
@Serializable
data class RecommendationFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = emptyList(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "recommendation",
) : FeatureConfiguration
