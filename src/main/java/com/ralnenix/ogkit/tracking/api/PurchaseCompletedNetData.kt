/*
 * Serializable net purchase payload; every field has a default, so absent values decode as null or
 * an empty item list.
 */
package com.ralnenix.ogkit.tracking.api

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseCompletedNetData(
    val netValue: String? = null,
    val voucherCode: String? = null,
    val items: List<PurchaseCompletedItem> = listOf(),
)
