/*
 * Serializable settings for the promo banner feature, off by default, with identifier
 * "promoBanner", an optional URL substring and a web-bridge flag.
 */
package com.ralnenix.blossom.promobanner

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.serialization.Serializable

@Serializable
public data class PromoBannerFeatureConfiguration(
    val promoUrlSubstring: String? = null,
    val webBridgeTrigger: Boolean = false,
    override val isEnabled: Boolean = false,
    override val identifier: String = "promoBanner"
) : FeatureConfiguration
