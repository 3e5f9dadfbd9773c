package com.ralnenix.ogkit.base.configuration.features

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Base urls of the shop: [web] for pages opened in the app, [api] for retrofit services.
 * A data class, so equal configurations share one network scope (see baseUrlScope).
 */
@Serializable
data class BaseUrlFeatureConfiguration(
    val web: String = "",
    val api: String = "",
    override val identifier: String = "baseUrl",
) : FeatureConfiguration
