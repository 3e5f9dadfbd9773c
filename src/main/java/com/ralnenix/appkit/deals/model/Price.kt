/*
 * Serializable price with a current value, an optional old value, a currency and optional range
 * and discount flags.
 */
package com.ralnenix.appkit.deals.model

import kotlinx.serialization.Serializable

@Serializable
data class Price(
    val value: Int,
    val oldValue: Int?,
    val currency: String,
    val priceRange: Boolean?,
    val discounted: Boolean?,
)
