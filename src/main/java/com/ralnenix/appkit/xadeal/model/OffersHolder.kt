/*
 * Holds a serialized newDeals flag together with a stream of offers.
 */
package com.ralnenix.appkit.xadeal.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class OffersHolder(val newDeals: Boolean,
                        @Transient val offers: Flow<Offer> = emptyFlow())
