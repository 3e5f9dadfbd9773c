package com.ralnenix.appkit.deals.model

import com.ralnenix.kotlinx.serialization.LossyListSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Representation of the deals data.
 *
 * @property startDate used to define the starting point of the deals time interval.
 * @property endDate used to define the ending point of the deals time interval.
 * @property endDateTitle title belonging to the end of the deals time interval.
 * @property items contains the deals.
 */
@Serializable
data class Deals(
    @Serializable(with = LossyDealListSerializer::class)
    val items: List<Deal>?,
    val startDate: Instant,
    val endDate: Instant,
    val endDateTitle: Asset.Text,
)

/**
 * Typed view of LossyListSerializer for the deal items: an item that fails to decode is dropped.
 */
@Suppress("UNCHECKED_CAST")
internal object LossyDealListSerializer :
    KSerializer<List<Deal>?> by (LossyListSerializer(Deal.serializer()) as KSerializer<List<Deal>?>)
