/*
 * Holds the search feature's settings, decoded with kotlinx.serialization, and exposes its enabled
 * flag and identifier through FeatureConfiguration.
 */
package com.ralnenix.blossom.search.repository.config

import com.ralnenix.blossom.search.repository.data.shortcuts.ShortcutModel
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any field missing from the input takes that value;
 * debounceMillis is in milliseconds.
 */
@Serializable
data class SearchFeatureConfig(
    val debounceMillis: Long = 500,
    val maxHistoryItems: Int = 5,
    val minCharacters: Int = 3,
    val suggestionsApiUrl: String = "",
    val webPath: String = "",
    val supportedUrls: List<UrlMatcher> = listOf(),
    val shortcuts: List<ShortcutModel> = listOf(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "search"
) : FeatureConfiguration
