/*
 * Serializable push opt-in banner configuration, disabled by default, with showAfterDays
 * defaulting to 1.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

@Serializable
data class PushOptInBannerFeatureConfig(
    override val isEnabled: Boolean = false,
    override val identifier: String = "pushPromotionBanner",
    val showAfterDays: Int = 1,
) : FeatureConfiguration
