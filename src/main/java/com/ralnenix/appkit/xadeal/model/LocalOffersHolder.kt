/*
 * Serializable snapshot mapping string keys to Offers, stamped with an Instant encoded as ISO-8601
 * text.
 */
package com.ralnenix.appkit.xadeal.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class LocalOffersHolder(
    @Serializable(with = InstantIso8601Serializer::class)
    val timestamp: Instant,
    val offers: Map<String, Offers>
)
