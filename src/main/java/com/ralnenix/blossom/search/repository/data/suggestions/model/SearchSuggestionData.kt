/*
 * Serializable suggestion payload; when decoding, a missing sections field becomes an empty list.
 */
package com.ralnenix.blossom.search.repository.data.suggestions.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchSuggestionData(
    val sections: List<Section> = emptyList(),
)
