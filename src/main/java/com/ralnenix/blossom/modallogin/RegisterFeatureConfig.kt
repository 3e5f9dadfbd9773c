package com.ralnenix.blossom.modallogin

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Defaults apply to any field missing from the serialized input.
 */
@Serializable
data class RegisterFeatureConfig(
    val supportedUrls: List<UrlMatcher> = listOf(UrlMatcher("app://register")),
    val urlPath: String = "",
    override val isEnabled: Boolean = true,
    override val identifier: String = "register",
) : FeatureConfiguration
