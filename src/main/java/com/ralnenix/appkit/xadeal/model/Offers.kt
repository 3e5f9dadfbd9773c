/*
 * Serializable wrapper around a mutable list of Offer, editable after decoding.
 */
package com.ralnenix.appkit.xadeal.model

import kotlinx.serialization.Serializable

@Serializable
data class Offers(val offers: MutableList<Offer>)
