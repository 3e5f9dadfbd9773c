/*
 * Models a suggestion section as a sealed family whose subtypes differ only in item type, each
 * holding items of its matching Item kind.
 */
package com.ralnenix.blossom.search.repository.data.suggestions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through SectionSerializer, not the generated sealed serializer.
 */
@Serializable(with = SectionSerializer::class)
sealed interface Section {
    /**
     * Nullable, so callers must handle a section without items.
     */
    val items: List<Item>?

    @Serializable
    data class Unknown(
        val id: String? = "",
        override val items: List<Item.Unknown>?,
    ) : Section

    @Serializable
    @SerialName("products")
    data class Products(
        val id: String,
        override val items: List<Item.Product>?,
    ) : Section

    @Serializable
    @SerialName("keywords")
    data class Keywords(
        val id: String,
        override val items: List<Item.Keyword>?,
    ) : Section

    @Serializable
    @SerialName("categories")
    data class Categories(
        val id: String,
        override val items: List<Item.Category>?,
    ) : Section
}
