package com.ralnenix.blossom.search.ui

import kotlinx.serialization.Serializable

/**
 * An entry the search screen can open: a suggestion or a saved history item. Written from its
 * callers (SearchRepositoryImpl, SearchViewModel, SearchLocalDataSourceImpl); serializable because
 * history items are stored with it.
 */
@Serializable
sealed interface SearchItem {
    val url: String

    @Serializable
    data class Category(
        override val url: String,
        val name: String,
        val parent: String = "",
    ) : SearchItem

    @Serializable
    data class Keyword(
        override val url: String,
        val label: String,
        val category: String = "",
    ) : SearchItem

    @Serializable
    data class Product(
        override val url: String,
        val name: String,
        val brand: String = "",
        val altText: String = "",
        val image: String = "",
        val price: Price = Price(""),
    ) : SearchItem
}

/**
 * The suggestion sections found for one query.
 */
data class SearchSuggestion(
    val sections: List<SearchSuggestionSection>,
)
