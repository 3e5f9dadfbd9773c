/*
 * Serializable push promotion settings whose defaults let missing fields decode to an enabled
 * configuration.
 */
package com.ralnenix.ogkit.push.data

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

@Serializable
public data class PushPromotionFeatureConfiguration(
    val privacyUrl: String = "",

    val supportedUrls: List<UrlMatcher> = listOf(
        UrlMatcher(
            urlString = "regex:app:\\/\\/pushPromotionLayer(\\?.*)?",
        ),
    ),

    override val isEnabled: Boolean = true,

    override val identifier: String = "pushPromotion"
) : FeatureConfiguration
