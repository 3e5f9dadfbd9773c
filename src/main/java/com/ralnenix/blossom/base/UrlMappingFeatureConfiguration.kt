/*
 * Holds serializable settings for the feature whose identifier defaults to "urlMapping": a login
 * path and a register path, with the feature enabled by default.
 */
package com.ralnenix.blossom.base

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

@Serializable
data class UrlMappingFeatureConfiguration(
    val loginPath: String = "",
    val registerPath: String = "",

    override val isEnabled: Boolean = true,
    override val identifier: String = "urlMapping",
) : FeatureConfiguration
