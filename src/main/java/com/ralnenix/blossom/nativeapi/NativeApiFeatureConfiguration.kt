/*
 * Serializable settings for the native API feature: tenant, GraphQL and REST endpoints, a
 * product-id pattern and an optional pair of tracking URLs.
 */
package com.ralnenix.blossom.nativeapi

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input may omit any key, leaving the feature disabled.
 */
@Serializable
public data class NativeApiFeatureConfiguration(
    val apiTenant: String = "",
    val graphQLApiUrl: String = "",
    val restApiUrl: String = "",
    val productIdRegex: String = "",
    val dynamicYield: DynamicYield? = null,
    override val isEnabled: Boolean = false,
    override val identifier: String = "nativeAPI",
) : FeatureConfiguration {

    /**
     * Neither URL has a default, so when this object is present both keys are required.
     */
    @Serializable
    public data class DynamicYield(
        val trackPageViewUrl: String,
        val cookiesUrl: String,
    )
}
