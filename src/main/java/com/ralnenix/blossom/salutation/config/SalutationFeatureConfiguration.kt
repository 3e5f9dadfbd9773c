package com.ralnenix.blossom.salutation.config

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * The [SalutationFeatureConfiguration] holds the configuration of the salutation feature.
 *
 * @param salutationUrls: A list of URL matchers that determines the URLs at which the salutation
 *                        should be displayed.
 * @param isEnabled: Whether the salutation feature should be enabled or not. The initial default
 *                   value is true.
 * */
@Serializable
class SalutationFeatureConfiguration(
    val salutationUrls: List<UrlMatcher> = listOf(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "salutation"
) : FeatureConfiguration
