package com.ralnenix.ogkit.search.api

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Configuration object for the search feature.
 *
 * @param url The URL to open in the Search Activity.
 * @param urlForSuggestAndHistory The URL used by OGKit internally to get the suggestions and history data.
 * @param isEnabled Whether the search feature is enabled.
 */
@Serializable
data class SearchFeatureConfiguration(
    val url: String = "search/?searchmode=m&qu=",
    val urlForSuggestAndHistory: String? = null,
    override val isEnabled: Boolean = true,
    override val identifier: String = "search"
) : FeatureConfiguration
