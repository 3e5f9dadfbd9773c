/*
 * Models offers decoded from JSON as a sealed set of variants picked by a "type" field. Product
 * carries price, label and an optional rating, Voucher only shared display fields; legalText and
 * label are decoded with LossyStringSerializer.
 */
package com.ralnenix.appkit.xadeal.model

import com.ralnenix.kotlinx.serialization.LossyStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed interface Offer {

    /**
     * rating defaults to null, so input without it still decodes.
     */
    @Serializable
    @SerialName("product")
    data class Product(
        val id: String,
        val title: String,
        val url: String,
        val imageUrl: String,
        @Serializable(with = LossyStringSerializer::class) val legalText: String?,
        val price: Price,
        @Serializable(with = LossyStringSerializer::class) val label: String?,
        val rating: Rating? = null,
    ) : Offer

    @Serializable
    @SerialName("voucher")
    data class Voucher(
        val id: String,
        val title: String,
        val url: String,
        val imageUrl: String,
        @Serializable(with = LossyStringSerializer::class) val legalText: String?,
    ) : Offer

    @Serializable
    data class Unknown(
        val id: String = "",
        val title: String = "",
        val url: String = "",
        val imageUrl: String = "",
        @Serializable(with = LossyStringSerializer::class) val legalText: String?,
    ) : Offer
}
