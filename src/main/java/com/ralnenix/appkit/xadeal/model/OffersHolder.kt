package com.ralnenix.appkit.xadeal.model

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable

/**
 * Offers arrive as a Flow, so they are read by collecting it, not by indexing.
 */
@Serializable
data class OffersHolder(val newDeals: Boolean,
                        val offers: Flow<Offer>)
