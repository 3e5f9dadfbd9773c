/*
 * Serializable feature settings mapping privacy policy, basket, wish list and profile screens to
 * relative URL paths, enabled by default.
 */
package com.ralnenix.ogkit.base.configuration.features

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so kotlinx.serialization fills in any key absent from decoded
 * input.
 */
@Serializable
data class UrlMappingFeatureConfig(
    val privacyPolicy: String = "service/datenschutz/",
    val basket: String = "cart.htm",
    val wishList: String = "mywishlist.htm",
    val profile: String = "account/overview/",
    override val isEnabled: Boolean = true,
    override val identifier: String = "urlMapping",
    ): FeatureConfiguration
