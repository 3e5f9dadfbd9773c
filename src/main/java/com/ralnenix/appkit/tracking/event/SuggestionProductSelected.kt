package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name stays fixed, so serialized events still decode after this class moves.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.Search.SuggestionProductSelected")
data object SuggestionProductSelected : Interaction.Search("Product") {
    override fun toString(): String = "SuggestionProductSelected"
}
