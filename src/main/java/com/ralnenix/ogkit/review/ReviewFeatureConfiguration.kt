/*
 * Holds serializable review-feature settings and implements FeatureConfiguration, defaulting to
 * enabled with the identifier "review".
 */
package com.ralnenix.ogkit.review

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any or all of
 * them.
 */
@Serializable
data class ReviewFeatureConfiguration(
	val supportedUrls: List<UrlMatcher> = emptyList(),
	val showReviewAfterCheckout: Boolean = true,
	val coolDownDurationInDays: Long = 0,
	override val isEnabled: Boolean = true,
	override val identifier: String = "review",
) : FeatureConfiguration
