/*
 * Serializable price where only value and currency are required; omitted optional fields decode as
 * null.
 */
package com.ralnenix.appkit.xadeal.model

import kotlinx.serialization.Serializable

@Serializable
data class Price(val value: Int,
                 val oldValue: Int? = null,
                 val currency: String,
                 val priceRange: Boolean? = null,
                 val discounted: Boolean?  = null)
