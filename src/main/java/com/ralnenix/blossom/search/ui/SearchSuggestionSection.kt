package com.ralnenix.blossom.search.ui

/**
 * Represents a group of suggestions in the search interface.
 *
 * Each section has an optional header label and a list of [SearchItem]s.
 */
data class SearchSuggestionSection(
    /** An optional label to display as a header for this section. */
    val sectionHeaderLabel: String? = null,
    /** The list of search items belonging to this section. */
    val items: List<SearchItem>
)
