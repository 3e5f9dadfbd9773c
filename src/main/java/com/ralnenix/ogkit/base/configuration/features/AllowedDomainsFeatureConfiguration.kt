package com.ralnenix.ogkit.base.configuration.features

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Host patterns (regular expressions matching the whole host) that belong to the current
 * configuration besides the base url's host.
 */
@Serializable
data class AllowedDomainsFeatureConfiguration(
    val domains: List<String> = emptyList(),
    override val identifier: String = "allowedDomains",
) : FeatureConfiguration
