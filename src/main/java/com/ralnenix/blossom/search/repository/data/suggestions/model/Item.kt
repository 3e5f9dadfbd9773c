package com.ralnenix.blossom.search.repository.data.suggestions.model

import com.ralnenix.blossom.search.repository.data.suggestions.serializer.LossyBooleanSerializer
import com.ralnenix.blossom.search.repository.data.suggestions.serializer.LossySerializer
import com.ralnenix.blossom.search.repository.data.suggestions.serializer.LossyStringSerializer
import kotlinx.serialization.Serializable

/**
 * A specific [Suggestion] Item.
 * Some fields use lossy serializers to tolerate malformed server responses.
 */
sealed interface Item {

    /** An item that carries only a url. */
    @Serializable
    data class Unknown(
        val url: String? = "",
    ) : Item

    /**
     * A category item [Suggestion].
     */
    @Serializable
    data class Category(
        val url: String? = "",
        val name: String? = "",
        @Serializable(with = LossyStringSerializer::class)
        val parent: String?
    ) : Item

    /**
     * Keyword type [Suggestion].
     */
    @Serializable
    data class Keyword(
        val url: String? = "",
        val label: String? = "",
        @Serializable(with = LossyStringSerializer::class)
        val category: String? = "",
    ) : Item

    /**
     * Price of a [Product].
     */
    @Serializable
    data class Price(
        val value: Int? = 0,
        val currency: String? = "",
        @Serializable(with = LossyBooleanSerializer::class)
        val priceRange: Boolean?,
        @Serializable(with = LossyBooleanSerializer::class)
        val discounted: Boolean?,
    ) {
        /** Lossy Price serializer. */
        object Lossy : LossySerializer<Price>(Price.serializer())
    }

    /**
     * A product item [Suggestion].
     */
    @Serializable
    data class Product(
        val url: String? = "",
        val name: String? = "",
        @Serializable(with = LossyStringSerializer::class)
        val brand: String?,
        @Serializable(with = LossyStringSerializer::class)
        val image: String?,
        @Serializable(with = Price.Lossy::class)
        val price: Price?,
        @Serializable(with = LossyStringSerializer::class)
        val altText: String?,
    ) : Item
}
